// Stand-in for Firebase Crashlytics internals (CommonUtils.closeOrLog): closes a stream, ignoring failures.
package common;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    private IoUtils() {
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing to do: the data was already written or the write failed before.
        }
    }
}
