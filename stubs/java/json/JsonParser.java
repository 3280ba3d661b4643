// Stand-in for the JSON reading helper of Firebase Crashlytics' report serialization
// (CrashlyticsReportJsonTransform and its ObjectParser), merged into the app's function classes
// by the shrinker; only the members those classes call.
package json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonParser {

    private JsonParser() {
    }

    /**
     * Reads one element of a JSON document.
     */
    public interface ElementParser {
        Object readJson(JsonReader jsonReader) throws IOException;
    }

    /**
     * Reads the next JSON value: objects become maps (in document order), arrays lists, numbers
     * doubles, and null stays null.
     */
    public static Object parseValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT: {
                Map<String, Object> object = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    object.put(name, parseValue(reader));
                }
                reader.endObject();
                return object;
            }
            case BEGIN_ARRAY: {
                List<Object> array = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.add(parseValue(reader));
                }
                reader.endArray();
                return array;
            }
            case STRING:
                return reader.nextString();
            case NUMBER:
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                throw new IOException("Unexpected JSON token " + token);
        }
    }
}
