package handlers;

import co.torravel.nutrium.session.view.SessionViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Receives a failed request's error; kind picks the target (6: SessionViewModel signing in).
 */
public final class FailureConsumer implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public FailureConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        switch (kind) {
            case 6:
                ((SessionViewModel) target).onError(throwable);
                break;
            case 1: {
                // A failed profile photo upload: the loading state ends and the error is shown.
                co.torravel.nutrium.patient.view.PatientProfileViewModel model = (co.torravel.nutrium.patient.view.PatientProfileViewModel) target;
                model.setLoading(false);
                model.notifyError(throwable);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind, throwable);
        }
    }
}
