// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics): the real
// getInstance needs an initialised FirebaseApp, which Robolectric runs don't have. This one keeps the
// breadcrumb messages and the non-fatal exceptions it is given (and writes them to the log), so a run
// or a test can read them; it uploads nothing. Only the members the app calls (getInstance, log,
// recordException).
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> messages = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        synchronized (messages) {
            messages.add(message);
        }
        Log.d(TAG, String.valueOf(message));
    }

    /** A null throwable is ignored, as the real API does. */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        synchronized (exceptions) {
            exceptions.add(throwable);
        }
        Log.w(TAG, "non-fatal", throwable);
    }

    /** The messages logged so far, oldest first. */
    public List<String> getLoggedMessages() {
        synchronized (messages) {
            return Collections.unmodifiableList(new ArrayList<>(messages));
        }
    }

    /** The exceptions recorded so far, oldest first. */
    public List<Throwable> getRecordedExceptions() {
        synchronized (exceptions) {
            return Collections.unmodifiableList(new ArrayList<>(exceptions));
        }
    }
}
