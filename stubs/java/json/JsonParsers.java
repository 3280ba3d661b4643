// Stand-in for the object-reading side of Firebase Crashlytics' report JSON transform, merged into
// the app's function classes by the shrinker (see JsonParser beside it); only the members those
// classes call.
package json;

import android.util.JsonReader;

import java.io.IOException;

public final class JsonParsers {

    private JsonParsers() {
    }

    /**
     * Reads one object of a JSON document.
     */
    public interface ObjectParser {
        Object parse(JsonReader jsonReader) throws IOException;
    }

    /**
     * Reads the next JSON value as JsonParser.parseValue does (objects become maps in document
     * order).
     */
    public static Object readObject(JsonReader reader) throws IOException {
        return JsonParser.parseValue(reader);
    }
}
