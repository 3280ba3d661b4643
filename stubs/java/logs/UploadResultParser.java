// Stand-in for datatransport's cct LogResponse.fromJson (transport-backend-cct internals, named so by app/callbacks3/TaskCallback): reads nextRequestWaitMillis from the upload answer.
package logs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;

public final class UploadResultParser {
    private UploadResultParser() {
    }

    public static Object parse(Reader reader) throws IOException {
        JsonElement root = JsonParser.parseReader(reader);
        long waitMillis = 0L;
        if (root.isJsonObject()) {
            JsonObject object = root.getAsJsonObject();
            if (object.has("nextRequestWaitMillis")) {
                waitMillis = object.get("nextRequestWaitMillis").getAsLong();
            }
        }
        return new UploadResult(waitMillis);
    }
}
