/*
 * Observes a Boolean result for a welcome dialog: when it is true and the dialog's activity is a
 * PatientLoadingActivity, that activity reloads its data, while errors and completion are ignored.
 */
package app.welcome;

import app.patient.dashboard.PatientLoadingActivity;

import rx.Subscriber;

public final class CompletionObserver extends Subscriber<Boolean> {

    public final WelcomeDialogFragment dialog;

    public CompletionObserver(WelcomeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(Boolean consentsPerformed) {
        if ((Boolean) consentsPerformed
                && dialog.getActivity() instanceof PatientLoadingActivity) {
            ((PatientLoadingActivity) dialog.getActivity()).reloadData();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {
    }
}
