// Stand-in for datatransport's JSON DataEncoder (firebase-encoders-json internals, named so by app/callbacks3/TaskCallback and app/mapping/ResultMappers): writes a payload as JSON with Gson.
package encoding;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

public final class PayloadEncoder {
    public static final PayloadEncoder DEFAULT = new PayloadEncoder();

    private final Gson gson = new Gson();

    public String encode(Object payload) {
        return gson.toJson(payload);
    }

    public void encode(Object payload, Writer writer) throws IOException {
        gson.toJson(payload, writer);
        writer.flush();
    }
}
