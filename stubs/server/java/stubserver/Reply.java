// Stand-in for the app's REST API (see StubServer): one answer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Status, headers and JSON body of an answer.
 */
public final class Reply {
    public final int status;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final JsonElement body;
    /** Raw bytes answered instead of a JSON body (files such as attachments); null for JSON. */
    public byte[] raw;

    public Reply(int status, JsonElement body) {
        this.status = status;
        this.body = body;
    }

    /** 200 with the bytes as they are, under the given Content-Type. */
    public static Reply bytes(String contentType, byte[] data) {
        Reply reply = new Reply(200, null);
        reply.raw = data;
        reply.headers.put("Content-Type", contentType);
        return reply;
    }

    public static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    public static Reply created(JsonElement body) {
        return new Reply(201, body);
    }

    public static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(new JsonPrimitive(message));
        body.add("errors", errors);
        return new Reply(status, body);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
