package app.privacy;

import java.net.UnknownHostException;

import android.widget.Toast;

import co.torravel.ikarian.R;

import app.patient.dashboard.PatientLoadingActivity;

import rx.Subscriber;

/**
 * Reacts to the result of a privacy policy consent request made by the fragment.
 */
public final class PrivacyPolicyObserver extends Subscriber<Boolean> {
    public final PrivacyPolicyPreferenceFragment fragment;

    public PrivacyPolicyObserver(PrivacyPolicyPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable t) {
        // The change was not recorded, so the switch is reset to the stored flag and the user is told.
        this.fragment.privacyPolicyAcceptedPreference.setChecked(this.fragment.patientRepository.isPrivacyPolicyAccepted);
        if (this.fragment.getActivity() != null) {
            Toast.makeText(this.fragment.getActivity(), R.string.error_default, Toast.LENGTH_LONG).show();
        }
        // Without a reachable host the switch is disabled so the user cannot change it offline.
        if (t instanceof UnknownHostException) {
            this.fragment.privacyPolicyAcceptedPreference.setEnabled(false);
        }
    }

    @Override
    public final void onNext(Boolean accepted) {
        // Only an accepted result inside the patient loading flow lets that activity continue.
        if (accepted && (this.fragment.getActivity() instanceof PatientLoadingActivity)) {
            ((PatientLoadingActivity) this.fragment.getActivity()).onPrivacyPolicyAccepted();
        }
    }
}
