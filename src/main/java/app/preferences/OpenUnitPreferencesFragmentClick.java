/*
 * Opens PrivacyPolicyPreferenceFragment when the preference is clicked. It swaps the fragment in
 * android.R.id.content through the given fragment's manager. The transaction is recorded on the
 * back stack under PrivacyPolicyPreferenceFragment.TAG, so back restores the previous screen.
 */
package app.preferences;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import app.privacy.PrivacyPolicyPreferenceFragment;

public final class OpenUnitPreferencesFragmentClick implements
    Preference.OnPreferenceClickListener {

    public final PreferenceFragment fragment;

    public OpenUnitPreferencesFragmentClick(PreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The given fragment must be attached when clicked; otherwise getFragmentManager returns
        // null.
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        String tag = PrivacyPolicyPreferenceFragment.TAG;
        Bundle bundle = new Bundle();
        Fragment privacyFragment = new PrivacyPolicyPreferenceFragment();
        // An empty argument bundle is attached to the new fragment.
        privacyFragment.setArguments(bundle);
        // The replace drops the current content fragment; the back stack entry lets back undo it.
        transaction
            .replace(android.R.id.content, privacyFragment)
            .addToBackStack(PrivacyPolicyPreferenceFragment.TAG)
            .commit();
        return true;
    }
}
