package app.privacy;

import java.net.UnknownHostException;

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
        // Without a reachable host the switch is disabled so the user cannot change it offline;
        // other errors are ignored.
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
