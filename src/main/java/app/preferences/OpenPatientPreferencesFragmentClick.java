/*
 * Opens SelsaRoFragment when the preference is clicked. It replaces whatever is in
 * android.R.id.content through the given fragment's manager. The transaction goes onto the back
 * stack under SelsaRoFragment.TAG, so pressing back returns to the preference screen.
 */
package app.preferences;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import app.consent.ui.SelsaRoFragment;

public final class OpenPatientPreferencesFragmentClick implements
    Preference.OnPreferenceClickListener {

    public final PreferenceFragment fragment;

    public OpenPatientPreferencesFragmentClick(PreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // getFragmentManager returns null for a detached fragment, so this click must happen while
        // the fragment is attached.
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        String tag = SelsaRoFragment.TAG;
        Bundle bundle = new Bundle();
        Fragment consentFragment = new SelsaRoFragment();
        // The new fragment gets an empty argument bundle.
        consentFragment.setArguments(bundle);
        // replace removes the current content fragment, and addToBackStack lets the back button
        // reverse that replace.
        transaction
            .replace(android.R.id.content, consentFragment)
            .addToBackStack(SelsaRoFragment.TAG)
            .commit();
        return true;
    }
}
