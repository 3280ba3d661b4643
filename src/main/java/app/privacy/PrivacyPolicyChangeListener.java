/*
 * Handles a toggle of the privacy policy switch on the fragment. Turning it on sends a consent
 * request for the fragment's patient, and the result goes to a PrivacyPolicyObserver that holds
 * the same fragment. Turning it off is refused, and a dialog asks the user to accept again. Its
 * Yes button runs a SwitchingCallback with the fragment.
 */
package app.privacy;

import android.preference.Preference;

import co.torravel.ikarian.R;

import com.afollestad.materialdialogs.MaterialDialog;

import app.notifications.SwitchingCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PrivacyPolicyChangeListener implements Preference.OnPreferenceChangeListener {
    public final PrivacyPolicyPreferenceFragment fragment;

    public PrivacyPolicyChangeListener(PrivacyPolicyPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference pref, Object value) {
        boolean privacyPolicyAccepted = (Boolean) value;
        if (privacyPolicyAccepted) {
            // The request runs on the I/O scheduler, and its result is delivered on the main
            // thread because the observer updates the switch and shows a toast.
            this.fragment.privacyPolicyService.requestPrivacyPolicyConsent(this.fragment.patientRepository).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PrivacyPolicyObserver(this.fragment));
        } else {
            // The policy cannot be revoked from here; explain why and ask again.
            String message = this.fragment.getString(R.string.dialog_alert_must_accept_privacy_policy_description, this.fragment.getString(R.string.view_word_yes));

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this.fragment.getActivity());
            builder.title(R.string.dialog_alert_must_accept_privacy_policy_title);
            // The dialog cannot be dismissed, so the user must close it with Yes or No.
            builder.cancelable(false);
            builder.content(message);
            builder.positiveText(R.string.view_word_yes);
            MaterialDialog.Builder dialog = builder.negativeText(R.string.view_word_no);
            dialog.onPositive(new SwitchingCallback(this.fragment, 7));
            dialog.show();
        }

        // Returning false makes Android reject the change, so the switch stays on while the dialog
        // shows. On the accept path the switch turns on at once, and the observer resets it if the
        // request fails.
        return privacyPolicyAccepted;
    }
}
