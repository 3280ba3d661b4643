package app.callbacks5;

import co.torravel.nutrium.session.view.SessionViewModel;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of the session screen's Google sign-in request (kind 12): the sign-in intent
 * could not be had, so the error goes to the view model like any other sign-in error.
 */
public final class MultiCallback implements OnFailureListener {
    public final Object target;
    public final int kind;

    public MultiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception error) {
        switch (kind) {
            case 12:
                ((SessionViewModel) target).handleError(error);
                break;
            default:
                throw new IllegalStateException("MultiCallback has no failure case for kind " + kind);
        }
    }
}
