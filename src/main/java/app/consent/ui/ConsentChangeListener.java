/*
 * Reacts to a consent switch toggle by saving the new value through the fragment's consent
 * repository on an IO thread. The result is handled on the main thread by a
 * ConsentUpdateSubscriber for that switch.
 */
package app.consent.ui;

import android.preference.Preference;

import com.jenzz.materialpreference.SwitchPreference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ConsentChangeListener implements Preference.OnPreferenceChangeListener {
    public final int consentType;
    public final SelsaRoFragment fragment;

    public ConsentChangeListener(SelsaRoFragment fragment, int consentType) {
        this.fragment = fragment;
        this.consentType = consentType;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean granted = ((Boolean) newValue).booleanValue();
        this.fragment.consentManager.setConsent(this.fragment.patientManager, this.consentType, granted).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsentUpdateSubscriber(this.fragment, (SwitchPreference) preference, granted));
        // Returning true lets the switch show the new value right away, before the save finishes.
        return true;
    }
}
