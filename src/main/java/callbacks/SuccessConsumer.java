package callbacks;

import co.torravel.nutrium.session.view.SessionViewModel;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when a completable finishes; kind picks the target's reaction (8: SessionViewModel's session
 * was saved).
 */
public final class SuccessConsumer implements Action {
    public final Object target;
    public final int kind;

    public SuccessConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((SessionViewModel) target).onSessionSaved();
                break;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
