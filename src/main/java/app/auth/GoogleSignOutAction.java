package app.auth;

import android.content.Context;

import app.di.CallbackDispatcher;
import app.dispatch2.EventHandler;

import java.util.Objects;
import java.util.concurrent.Executor;

import checks.Preconditions;
import reactive.CompletionEmitter;
import reactive.CompletionSource;
import tasks.AsyncResultImpl;
import tasks.ResultExecutors;

/**
 * Completes the emitter at once when no sign-in holds all scopes; otherwise completion waits for
 * the sign-out task.
 */
public final class GoogleSignOutAction implements CompletionSource {
    public final GoogleFitAuthManager owner;
    public final Context appContext;

    public GoogleSignOutAction(GoogleFitAuthManager googleFitAuthManager, Context context) {
        this.owner = googleFitAuthManager;
        this.appContext = context;
    }

    @Override
    public final void subscribe(CompletionEmitter publisher) {
        GoogleFitAuthManager googleFitAuthManager = this.owner;
        Context context = this.appContext;
        Preconditions.checkNotNull(googleFitAuthManager, "this$0");
        Preconditions.checkNotNull(context, "$appContext");
        Preconditions.checkNotNull(publisher, "publisher");
        if (googleFitAuthManager.hasAllScopes(context)) {
            AsyncResultImpl signOutTask = (AsyncResultImpl) com.google.android.gms.auth.api.signin.a_2.b(context, googleFitAuthManager.buildSignInOptions()).signOut();
            Objects.requireNonNull(signOutTask);
            // Success is delivered on the main thread; the failure listener is given no executor.
            Executor executor = ResultExecutors.mainThread;
            signOutTask.addSuccessListener(executor, new EventHandler(publisher, 2));
            signOutTask.addFailureListener(new CallbackDispatcher(publisher, 1));
            return;
        }
        publisher.complete();
    }
}
