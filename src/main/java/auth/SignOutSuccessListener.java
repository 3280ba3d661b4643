package auth;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Notes that the Google account was signed out on logout.
 */
public final class SignOutSuccessListener implements OnSuccessListener<Void> {
    public static final SignOutSuccessListener INSTANCE = new SignOutSuccessListener();

    @Override
    public void onSuccess(Void unused) {
        Log.i("AccountSessionManager", "Signed out of the Google account");
    }
}
