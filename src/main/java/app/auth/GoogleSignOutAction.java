/*
 * Completes a Completable once the Google sign-in client built from the auth manager's options has
 * signed out. When the context lacks the required scopes, it completes at once instead. A
 * successful sign-out completes the emitter on the main thread executor, and a failed one passes
 * its exception to onError.
 */
package app.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Objects;
import java.util.concurrent.Executor;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignOutAction implements CompletableOnSubscribe {
    public final GoogleFitAuthManager owner;
    public final Context appContext;

    public GoogleSignOutAction(GoogleFitAuthManager googleFitAuthManager, Context context) {
        this.owner = googleFitAuthManager;
        this.appContext = context;
    }

    @Override
    public final void subscribe(CompletableEmitter publisher) {
        GoogleFitAuthManager googleFitAuthManager = this.owner;
        Context context = this.appContext;
        Intrinsics.checkNotNullParameter(googleFitAuthManager, "this$0");
        Intrinsics.checkNotNullParameter(context, "$appContext");
        Intrinsics.checkNotNullParameter(publisher, "publisher");
        if (googleFitAuthManager.hasAllScopes(context)) {
            Task<Void> signOutTask = GoogleSignIn.getClient(context, googleFitAuthManager.buildSignInOptions()).signOut();
            Objects.requireNonNull(signOutTask);
            Executor executor = TaskExecutors.MAIN_THREAD;
            signOutTask.addOnSuccessListener(executor, result -> publisher.onComplete());
            signOutTask.addOnFailureListener(publisher::onError);
            // This return leaves completion to the task listeners; falling through would complete
            // the emitter before sign-out finished.
            return;
        }
        publisher.onComplete();
    }
}
