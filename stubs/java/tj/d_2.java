// Stand-in for the Firebase encoders' DataEncoder (com.google.firebase.encoders.DataEncoder; the
// encoders api is not on the class path) under the shrunk name the app code uses (tj.d_2): writes a
// value (maps, lists, strings, numbers, booleans) as JSON.
package tj;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public class d_2 {
    public String encode(Object value) {
        StringWriter writer = new StringWriter();
        try {
            encode(value, writer);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return writer.toString();
    }

    public void encode(Object value, Writer writer) throws IOException {
        android.util.JsonWriter json = new android.util.JsonWriter(writer);
        write(json, value);
        json.flush();
    }

    private static void write(android.util.JsonWriter json, Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                json.name(String.valueOf(entry.getKey()));
                write(json, entry.getValue());
            }
            json.endObject();
        } else if (value instanceof Collection) {
            json.beginArray();
            for (Object element : (Collection<?>) value) {
                write(json, element);
            }
            json.endArray();
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else {
            json.value(String.valueOf(value));
        }
    }
}
