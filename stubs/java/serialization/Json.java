// Stand-in for the JSON reading internals of Firebase Crashlytics (CrashlyticsReportJsonTransform: its
// object parser interface and shared encoder) that net.valnelor.JsonMapper was merged with.
package serialization;

import android.util.JsonReader;

import java.io.IOException;

import encoding.JsonFactory;

public final class Json {
    /** The shared encoder of the report transform. */
    public static final JsonFactory factory = new JsonFactory();

    private Json() {
    }

    /** Reads one value from the JSON stream. */
    public interface Reader {
        Object read(JsonReader in) throws IOException;
    }
}
