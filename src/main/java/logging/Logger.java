package logging;

import android.util.Log;

/**
 * The app's crash-reporting logger: breadcrumb messages and recorded exceptions go to the log
 * under the tag "Nutrium". There is one instance per process.
 */
public final class Logger {
    public static final String TAG = "Nutrium";

    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static Logger get() {
        return INSTANCE;
    }

    /**
     * A breadcrumb message.
     */
    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * An error seen on the way, logged with its stack trace.
     */
    public void log(Throwable throwable) {
        Log.w(TAG, String.valueOf(throwable), throwable);
    }

    /**
     * An exception that is reported as a non-fatal failure.
     */
    public void recordException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }

    public void report(Throwable throwable) {
        recordException(throwable);
    }

    public void recordError(Throwable throwable) {
        recordException(throwable);
    }

    public void logException(Throwable throwable) {
        recordException(throwable);
    }

    public void logError(Throwable throwable) {
        recordException(throwable);
    }
}
