package app.callbacks5;

import android.app.PendingIntent;

import androidx.activity.result.IntentSenderRequest;

import co.torravel.nutrium.session.view.SessionViewModel;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener of the session screen's Google sign-in request (kind 12): the sign-in intent goes to
 * the view model's pendingIntent, which SessionActivity starts for its result. (Its failure listener is
 * ActionRouter kind 5.)
 */
public final class MultiCallback implements OnSuccessListener<PendingIntent> {
    public final Object target;
    public final int kind;

    public MultiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(PendingIntent signInIntent) {
        switch (kind) {
            case 12:
                ((SessionViewModel) target).pendingIntent.setValue(new IntentSenderRequest.Builder(signInIntent).build());
                break;
            default:
                throw new IllegalStateException("MultiCallback has no success case for kind " + kind);
        }
    }
}
