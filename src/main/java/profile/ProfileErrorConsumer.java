/*
 * Ends a failed photo upload on the profile view model given as target, with kind choosing which
 * action runs.
 */
package profile;

import co.torravel.nutrium.patient.view.PatientProfileViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 2: a profile photo upload failed; the loading state ends and the error is shown.
 */
public final class ProfileErrorConsumer implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public ProfileErrorConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 2: {
                PatientProfileViewModel model = (PatientProfileViewModel) target;
                // Loading is cleared before the error is shown, so the screen does not stay busy
                // behind it.
                model.setLoading(false);
                model.notifyError(error);
                return;
            }
            default:
                // Any other kind throws, keeping the original error as the cause.
                throw new IllegalArgumentException("Unknown kind " + kind, error);
        }
    }
}
