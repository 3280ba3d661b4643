// Stand-in for the app's REST API (see StubServer): the API's answer shapes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the shapes the app's response classes read: RestResponse ({"data": ..., "errors": []}),
 * RestElement ({"id", "type", "attributes", "relationships"}), relationships
 * ({"data": {"id", "type"}}) and paged lists with their meta ({"count": pages, "page": n}).
 */
public final class Render {

    private Render() {
    }

    /** {"data": data, "errors": []} */
    public static JsonObject response(JsonElement data) {
        JsonObject object = new JsonObject();
        object.add("data", data == null ? JsonNull.INSTANCE : data);
        object.add("errors", new JsonArray());
        return object;
    }

    /**
     * A record as a RestElement: its id, the type, every field but the id and the hidden ones as
     * attributes, and the given relationships.
     */
    public static JsonObject element(String type, JsonObject record, JsonObject relationships, String... hidden) {
        Set<String> skip = new HashSet<>(Arrays.asList(hidden));
        skip.add("id");
        JsonObject attributes = new JsonObject();
        for (String key : record.keySet()) {
            if (!skip.contains(key)) {
                attributes.add(key, record.get(key).deepCopy());
            }
        }
        JsonObject element = new JsonObject();
        element.add("id", record.get("id"));
        element.addProperty("type", type);
        element.add("attributes", attributes);
        element.add("relationships", relationships == null ? new JsonObject() : relationships);
        return element;
    }

    /** A record without its hidden fields, as the flat (non RestElement) answers carry it. */
    public static JsonObject flat(JsonObject record, String... hidden) {
        JsonObject copy = record.deepCopy();
        for (String key : hidden) {
            copy.remove(key);
        }
        return copy;
    }

    /** {"data": {"id": id, "type": type}}, or {"data": null} without an id. */
    public static JsonObject relationship(String type, JsonElement id) {
        if (id == null || id.isJsonNull()) {
            return response(JsonNull.INSTANCE);
        }
        JsonObject ref = new JsonObject();
        ref.add("id", id);
        ref.addProperty("type", type);
        JsonObject object = new JsonObject();
        object.add("data", ref);
        return object;
    }

    /** {"data": [{"id", "type"}, ...]} from an array of ids. */
    public static JsonObject relationships(String type, JsonElement ids) {
        JsonArray data = new JsonArray();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject ref = new JsonObject();
                ref.add("id", id);
                ref.addProperty("type", type);
                data.add(ref);
            }
        }
        JsonObject object = new JsonObject();
        object.add("data", data);
        return object;
    }

    /** One page of items (pages start at 1) under the key, with {"meta": {"count": pages, "page": page}}. */
    public static JsonObject page(String key, List<JsonObject> items, int page, int limit) {
        int size = Math.max(1, limit);
        int pages = Math.max(1, (items.size() + size - 1) / size);
        int from = Math.min(items.size(), (Math.max(1, page) - 1) * size);
        int to = Math.min(items.size(), from + size);
        JsonObject meta = new JsonObject();
        meta.addProperty("count", pages);
        meta.addProperty("page", page);
        JsonObject object = new JsonObject();
        object.add(key, DataStore.array(items.subList(from, to)));
        object.add("meta", meta);
        return object;
    }
}
