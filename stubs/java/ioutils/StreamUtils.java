// Stand-in for Firebase Crashlytics internals (CommonUtils.closeOrLog): closing a stream without
// letting its failure escape.
package ioutils;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
    private StreamUtils() {
    }

    /** Closes the stream if there is one; an IOException while closing is dropped. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing more can be done with a stream that fails to close
            }
        }
    }
}
