package auth;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed Google sign-out on logout; the app's own session is removed regardless.
 */
public final class SignOutFailureListener implements OnFailureListener {
    public static final SignOutFailureListener INSTANCE = new SignOutFailureListener();

    @Override
    public void onFailure(Exception e) {
        Log.w("AccountSessionManager", "Google sign-out failed", e);
    }
}
