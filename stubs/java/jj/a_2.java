// Stand-in for Firebase Crashlytics' report JSON transform (CrashlyticsReportJsonTransform; Crashlytics
// itself is a stand-in here) under the shrunk name the app code uses (jj.a_2): a_3 is its object
// parser, a its encoder, and a(reader) / d(reader) read one JSON value into maps, lists, strings,
// numbers and booleans.
package jj;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class a_2 {
    /** Parses one object out of a JSON reader. */
    public interface a_3 {
        Object a(JsonReader reader) throws IOException;
    }

    /** The encoder that writes what the parsers read. */
    public static final tj.d_2 a = new tj.d_2();

    private a_2() {
    }

    /** Reads the next JSON value. */
    public static Object a(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), a(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(a(reader));
                }
                reader.endArray();
                return list;
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER: {
                String number = reader.nextString();
                return number.contains(".") || number.contains("e") || number.contains("E")
                        ? (Object) Double.valueOf(number) : (Object) Long.valueOf(number);
            }
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }

    /** Reads the next JSON object (a report file's top level). */
    public static Object d(JsonReader reader) throws IOException {
        return a(reader);
    }
}
