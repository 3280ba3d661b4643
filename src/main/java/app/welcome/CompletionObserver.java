package app.welcome;

import app.patient.dashboard.PatientLoadingActivity;

import xu.i_2;

/**
 * Triggers a data reload when consents were performed and the host activity is
 * PatientLoadingActivity.
 */
public final class CompletionObserver extends i_2<Boolean> {

    public final WelcomeDialogFragment dialog;

    public CompletionObserver(WelcomeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void f(Object consentsPerformed) {
        // Any other host activity, or a false result, is ignored.
        if ((Boolean) consentsPerformed
                && dialog.getActivity() instanceof PatientLoadingActivity) {
            ((PatientLoadingActivity) dialog.getActivity()).reloadData();
        }
    }

    @Override
    public void d(Throwable e) {

    }

    @Override
    public void b() {
    }
}
