package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The crash reporting service the app records handled exceptions with.
 */
public final class CrashReporter {

    private CrashReporter() {
    }

    public static FirebaseCrashlytics getInstance() {
        return FirebaseCrashlytics.getInstance();
    }
}
