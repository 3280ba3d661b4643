// Stand-in for datatransport's Logging (transport-runtime internals, named so by app/callbacks3/TaskCallback): debug and error logs with the TRuntime. tag prefix.
package logging;

import android.util.Log;

public final class TransportLog {
    private static final String TAG = "TRuntime.CctTransportBackend";

    private TransportLog() {
    }

    public static void debug(String format, Object arg) {
        Log.d(TAG, String.format(format, arg));
    }

    public static void debugTagged(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }

    public static void error(String tag) {
        Log.e("TRuntime." + tag, "Couldn't send the request");
    }
}
