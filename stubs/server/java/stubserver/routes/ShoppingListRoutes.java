// Stand-in for the app's REST API (see StubServer): the shopping list routes.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.ApiError;
import stubserver.Call;
import stubserver.CoreRoutes;
import stubserver.DataStore;
import stubserver.Reply;
import stubserver.RoutePlugin;
import stubserver.RouteTable;

/**
 * The routes ShoppingListService and ShoppingListItemService declare, for the signed-in patient's
 * lists: the index (GET /v2/patients/{patient}/shopping_lists, pages from 1 of `limit` lists, newest
 * first, without their items; meta: count = number of lists, limit, page), one list with its items
 * (GET .../shopping_lists/{id}), create (POST, name required; with number_of_weeks the list is
 * automatic: its items are the foods of the patient's published meal plan, with the meals served
 * and grams they come to over those weeks), rename (PATCH, name required), duplicate (POST
 * .../{id}/duplicate: a new list with the same name and items, none checked), delete (DELETE:
 * answers the list as it was) and sync (POST .../shopping_lists/sync: lists and items created,
 * changed or deleted on the device, answered as the lists now stand). Items:
 * POST /v2/patients/{patient}/shopping_list_items (shopping_list_id, uuid, alias; the same uuid
 * again gives the same item), PATCH .../{id} (alias, chosen_quantity_in_grams,
 * chosen_meals_served), POST .../{id}/update_completed_at (completed: checks or unchecks it) and
 * DELETE .../{id}. A name or alias must have some text (422 otherwise); a list or item of another
 * patient is 404. Tables: shopping_lists, shopping_list_items (seeded from
 * resources/stubserver/shopping_list_seed.json when empty); automatic lists read meal_plans,
 * meal_plan_versions, meals, meal_components, meal_component_choices and foods.
 */
public final class ShoppingListRoutes implements RoutePlugin {
    public static final String SEED_RESOURCE = "/stubserver/shopping_list_seed.json";
    public static final String LISTS = "shopping_lists";
    public static final String ITEMS = "shopping_list_items";
    /** shopping_list_item_type_id: 0 typed by the patient, 1 made from the meal plan. */
    public static final int TYPE_MANUAL = 0;
    public static final int TYPE_AUTOMATIC = 1;
    public static final int DEFAULT_LIMIT = 20;

    @Override
    public void install(RouteTable routes, DataStore store) {
        if (store.all(LISTS).isEmpty()) {
            try (InputStream in = ShoppingListRoutes.class.getResourceAsStream(SEED_RESOURCE)) {
                if (in != null) {
                    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        store.seed(reader);
                    }
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException("shopping list seed unreadable", e);
            }
        }
        routes.get("/v2/patients/{patient}/shopping_lists", this::index);
        routes.post("/v2/patients/{patient}/shopping_lists", this::create);
        routes.post("/v2/patients/{patient}/shopping_lists/sync", this::sync);
        routes.get("/v2/patients/{patient}/shopping_lists/{id}", this::show);
        routes.patch("/v2/patients/{patient}/shopping_lists/{id}", this::rename);
        routes.delete("/v2/patients/{patient}/shopping_lists/{id}", this::deleteList);
        routes.post("/v2/patients/{patient}/shopping_lists/{id}/duplicate", this::duplicate);

        routes.post("/v2/patients/{patient}/shopping_list_items", this::createItem);
        routes.patch("/v2/patients/{patient}/shopping_list_items/{id}", this::updateItem);
        routes.delete("/v2/patients/{patient}/shopping_list_items/{id}", this::deleteItem);
        routes.post("/v2/patients/{patient}/shopping_list_items/{id}/update_completed_at", this::completeItem);
    }

    // ---- lists -------------------------------------------------------------------------------

    Reply index(Call c) {
        long patientId = patientId(c);
        int page = Math.max(1, c.queryInt("page", 1));
        int limit = Math.max(1, c.queryInt("limit", DEFAULT_LIMIT));
        List<JsonObject> lists = c.store.whereEquals(LISTS, "patient_id", patientId);
        lists.sort(Comparator.comparing((JsonObject l) -> l.get("created_at").getAsString())
                .thenComparing(l -> l.get("id").getAsLong()).reversed());
        int from = Math.min(lists.size(), (page - 1) * limit);
        int to = Math.min(lists.size(), from + limit);
        JsonArray array = new JsonArray();
        for (JsonObject list : lists.subList(from, to)) {
            array.add(render(c, list, false));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("count", lists.size());
        meta.addProperty("limit", limit);
        meta.addProperty("page", page);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add(LISTS, array);
        return Reply.ok(body);
    }

    Reply show(Call c) {
        return Reply.ok(single(c, ownList(c, patientId(c), c.pathLong("id"))));
    }

    Reply create(Call c) {
        long patientId = patientId(c);
        JsonObject body = c.json();
        String name = requiredText(body, "name");
        Integer weeks = body.has("number_of_weeks") && !body.get("number_of_weeks").isJsonNull()
                ? body.get("number_of_weeks").getAsInt() : null;
        if (weeks != null && weeks < 1) {
            throw ApiError.badRequest("number_of_weeks must be at least 1");
        }
        List<JsonObject> automaticItems = weeks == null ? new ArrayList<>() : mealPlanItems(c, patientId, weeks);
        if (weeks != null && automaticItems.isEmpty()) {
            throw ApiError.badRequest("number_of_weeks: the patient has no meal plan with foods");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("patient_id", patientId);
        fields.addProperty("name", name);
        if (weeks == null) {
            fields.add("number_of_weeks", JsonNull.INSTANCE);
        } else {
            fields.addProperty("number_of_weeks", weeks);
        }
        JsonObject list = c.store.insert(LISTS, fields);
        for (JsonObject item : automaticItems) {
            item.addProperty("shopping_list_id", list.get("id").getAsLong());
            c.store.insert(ITEMS, item);
        }
        return Reply.created(single(c, list));
    }

    Reply rename(Call c) {
        long patientId = patientId(c);
        JsonObject list = ownList(c, patientId, c.pathLong("id"));
        JsonObject fields = new JsonObject();
        fields.addProperty("name", requiredText(c.json(), "name"));
        return Reply.ok(single(c, c.store.update(LISTS, list.get("id").getAsLong(), fields)));
    }

    Reply deleteList(Call c) {
        JsonObject list = ownList(c, patientId(c), c.pathLong("id"));
        JsonObject answer = single(c, list);
        removeList(c, list.get("id").getAsLong());
        return Reply.ok(answer);
    }

    Reply duplicate(Call c) {
        long patientId = patientId(c);
        JsonObject source = ownList(c, patientId, c.pathLong("id"));
        JsonObject fields = new JsonObject();
        fields.addProperty("patient_id", patientId);
        fields.addProperty("name", source.get("name").getAsString());
        fields.add("number_of_weeks", source.has("number_of_weeks") ? source.get("number_of_weeks") : JsonNull.INSTANCE);
        JsonObject copy = c.store.insert(LISTS, fields);
        for (JsonObject item : itemsOf(c, source.get("id").getAsLong())) {
            JsonObject itemFields = item.deepCopy();
            itemFields.remove("id");
            itemFields.remove("created_at");
            itemFields.remove("updated_at");
            itemFields.addProperty("shopping_list_id", copy.get("id").getAsLong());
            itemFields.addProperty("uuid", UUID.randomUUID().toString());
            itemFields.add("completed_at", JsonNull.INSTANCE);
            c.store.insert(ITEMS, itemFields);
        }
        return Reply.created(single(c, copy));
    }

    /**
     * Applies the device's changes list by list: a list without id is created (its name required),
     * deleted: true removes it, a name renames it; then its items, each found by id or uuid:
     * deleted: true removes it, otherwise it is created or its alias, chosen quantities and
     * completed state are set. Answers every list the request named that still exists.
     */
    Reply sync(Call c) {
        long patientId = patientId(c);
        JsonObject body = c.json();
        JsonArray requests = body.has(LISTS) && body.get(LISTS).isJsonArray() ? body.getAsJsonArray(LISTS) : new JsonArray();
        Map<Long, JsonObject> touched = new LinkedHashMap<>();
        for (JsonElement element : requests) {
            JsonObject request = element.getAsJsonObject();
            JsonObject list;
            if (!has(request, "id")) {
                JsonObject fields = new JsonObject();
                fields.addProperty("patient_id", patientId);
                fields.addProperty("name", requiredText(request, "name"));
                fields.add("number_of_weeks", JsonNull.INSTANCE);
                list = c.store.insert(LISTS, fields);
            } else {
                list = ownList(c, patientId, request.get("id").getAsLong());
                if (has(request, "deleted") && request.get("deleted").getAsBoolean()) {
                    removeList(c, list.get("id").getAsLong());
                    touched.remove(list.get("id").getAsLong());
                    continue;
                }
                if (has(request, "name")) {
                    JsonObject fields = new JsonObject();
                    fields.addProperty("name", requiredText(request, "name"));
                    list = c.store.update(LISTS, list.get("id").getAsLong(), fields);
                }
            }
            long listId = list.get("id").getAsLong();
            JsonArray items = has(request, ITEMS) && request.get(ITEMS).isJsonArray() ? request.getAsJsonArray(ITEMS) : new JsonArray();
            for (JsonElement itemElement : items) {
                syncItem(c, listId, itemElement.getAsJsonObject());
            }
            touched.put(listId, list);
        }
        JsonArray array = new JsonArray();
        for (Long id : touched.keySet()) {
            JsonObject list = c.store.find(LISTS, id);
            if (list != null) {
                array.add(render(c, list, true));
            }
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("count", array.size());
        meta.addProperty("limit", Math.max(1, array.size()));
        meta.addProperty("page", 1);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        answer.add(LISTS, array);
        return Reply.ok(answer);
    }

    void syncItem(Call c, long listId, JsonObject request) {
        JsonObject item = null;
        if (has(request, "id")) {
            item = c.store.find(ITEMS, request.get("id").getAsLong());
            if (item == null || !DataStore.same(item.get("shopping_list_id"), listId)) {
                throw ApiError.notFound("shopping_list_item " + request.get("id").getAsLong());
            }
        } else if (has(request, "uuid")) {
            item = byUuid(c, request.get("uuid").getAsString());
        }
        boolean deleted = has(request, "deleted") && request.get("deleted").getAsBoolean();
        if (deleted) {
            if (item != null) {
                c.store.delete(ITEMS, item.get("id").getAsLong());
            }
            return;
        }
        JsonObject fields = new JsonObject();
        if (item == null) {
            fields.addProperty("shopping_list_id", listId);
            fields.addProperty("uuid", has(request, "uuid") ? request.get("uuid").getAsString() : UUID.randomUUID().toString());
            fields.addProperty("shopping_list_item_type_id", TYPE_MANUAL);
            fields.addProperty("alias", requiredText(request, "alias"));
            fields.add("completed_at", JsonNull.INSTANCE);
        } else if (has(request, "alias")) {
            fields.addProperty("alias", requiredText(request, "alias"));
        }
        copyIfPresent(request, fields, "chosen_meals_served");
        copyIfPresent(request, fields, "chosen_quantity_in_grams");
        if (has(request, "completed")) {
            setCompleted(fields, request.get("completed").getAsBoolean());
        }
        if (item == null) {
            c.store.insert(ITEMS, fields);
        } else {
            c.store.update(ITEMS, item.get("id").getAsLong(), fields);
        }
    }

    // ---- items -------------------------------------------------------------------------------

    Reply createItem(Call c) {
        long patientId = patientId(c);
        JsonObject body = c.json();
        if (!has(body, "shopping_list_id")) {
            throw ApiError.badRequest("shopping_list_id is missing");
        }
        JsonObject list = ownList(c, patientId, body.get("shopping_list_id").getAsLong());
        String alias = requiredText(body, "alias");
        String uuid = has(body, "uuid") ? body.get("uuid").getAsString() : UUID.randomUUID().toString();
        JsonObject existing = byUuid(c, uuid);
        if (existing != null) {
            if (!DataStore.same(existing.get("shopping_list_id"), list.get("id").getAsLong())) {
                throw ApiError.badRequest("uuid is already used by another list");
            }
            return Reply.ok(singleItem(c, existing));
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("shopping_list_id", list.get("id").getAsLong());
        fields.addProperty("uuid", uuid);
        fields.addProperty("shopping_list_item_type_id", TYPE_MANUAL);
        fields.addProperty("alias", alias);
        fields.add("completed_at", JsonNull.INSTANCE);
        return Reply.created(singleItem(c, c.store.insert(ITEMS, fields)));
    }

    Reply updateItem(Call c) {
        JsonObject item = ownItem(c, patientId(c), c.pathLong("id"));
        JsonObject body = c.json();
        JsonObject fields = new JsonObject();
        if (has(body, "alias")) {
            fields.addProperty("alias", requiredText(body, "alias"));
        } else if (body.has("alias") && item.get("shopping_list_item_type_id").getAsInt() == TYPE_MANUAL) {
            // A typed item is known only by its alias: clearing it is refused.
            throw ApiError.badRequest("alias can't be blank");
        } else if (body.has("alias")) {
            fields.add("alias", JsonNull.INSTANCE);
        }
        if (body.has("chosen_quantity_in_grams")) {
            fields.add("chosen_quantity_in_grams", positiveOrNull(body, "chosen_quantity_in_grams"));
        }
        if (body.has("chosen_meals_served")) {
            fields.add("chosen_meals_served", positiveOrNull(body, "chosen_meals_served"));
        }
        return Reply.ok(singleItem(c, c.store.update(ITEMS, item.get("id").getAsLong(), fields)));
    }

    Reply completeItem(Call c) {
        JsonObject item = ownItem(c, patientId(c), c.pathLong("id"));
        JsonObject body = c.json();
        if (!has(body, "completed")) {
            throw ApiError.badRequest("completed is missing");
        }
        JsonObject fields = new JsonObject();
        setCompleted(fields, body.get("completed").getAsBoolean());
        return Reply.ok(singleItem(c, c.store.update(ITEMS, item.get("id").getAsLong(), fields)));
    }

    Reply deleteItem(Call c) {
        JsonObject item = ownItem(c, patientId(c), c.pathLong("id"));
        JsonObject answer = singleItem(c, item);
        c.store.delete(ITEMS, item.get("id").getAsLong());
        return Reply.ok(answer);
    }

    // ---- automatic lists from the meal plan ------------------------------------------------------

    /**
     * The foods of the patient's published meal plan (the one that began last) over the weeks: per
     * food, the meals served are the meals with a component offering it, once for each weekday of
     * the version, times the weeks; at most when every such component's choice is this food, at
     * least when it is the only choice. Grams are the choices' grams over those meals.
     */
    List<JsonObject> mealPlanItems(Call c, long patientId, int weeks) {
        List<JsonObject> plans = c.store.where("meal_plans", p -> DataStore.same(p.get("patient_id"), patientId)
                && !(p.has("draft") && p.get("draft").getAsBoolean()));
        if (plans.isEmpty()) {
            return new ArrayList<>();
        }
        plans.sort(Comparator.comparing(p -> p.has("begin_date") ? p.get("begin_date").getAsString() : ""));
        JsonObject plan = plans.get(plans.size() - 1);
        Map<Long, double[]> byFood = new LinkedHashMap<>(); // minMeals, maxMeals, minGrams, maxGrams
        for (JsonObject version : c.store.whereEquals("meal_plan_versions", "meal_plan_id", plan.get("id").getAsLong())) {
            int days = version.has("weekdays") && version.get("weekdays").isJsonArray() ? version.getAsJsonArray("weekdays").size() : 7;
            int times = days * weeks;
            for (JsonObject meal : c.store.whereEquals("meals", "meal_plan_version_id", version.get("id").getAsLong())) {
                for (JsonObject component : c.store.whereEquals("meal_components", "meal_id", meal.get("id").getAsLong())) {
                    List<JsonObject> choices = c.store.where("meal_component_choices",
                            ch -> DataStore.same(ch.get("meal_component_id"), component.get("id").getAsLong())
                                    && ch.has("food_id") && !ch.get("food_id").isJsonNull() && ch.get("food_id").getAsLong() > 0);
                    for (JsonObject choice : choices) {
                        long foodId = choice.get("food_id").getAsLong();
                        double grams = choice.has("quantity_in_grams") && !choice.get("quantity_in_grams").isJsonNull()
                                ? choice.get("quantity_in_grams").getAsDouble() : 0;
                        double[] totals = byFood.computeIfAbsent(foodId, k -> new double[4]);
                        if (choices.size() == 1) {
                            totals[0] += times;
                            totals[2] += times * grams;
                        }
                        totals[1] += times;
                        totals[3] += times * grams;
                    }
                }
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<Long, double[]> entry : byFood.entrySet()) {
            JsonObject food = c.store.find("foods", entry.getKey());
            if (food == null) {
                continue;
            }
            double[] totals = entry.getValue();
            JsonObject item = new JsonObject();
            item.addProperty("uuid", UUID.randomUUID().toString());
            item.addProperty("shopping_list_item_type_id", TYPE_AUTOMATIC);
            item.add("alias", JsonNull.INSTANCE);
            item.addProperty("food_id", entry.getKey());
            item.addProperty("min_meals_served", (int) totals[0]);
            item.addProperty("max_meals_served", (int) totals[1]);
            item.addProperty("min_quantity_in_grams", totals[2]);
            item.addProperty("max_quantity_in_grams", totals[3]);
            item.add("chosen_meals_served", JsonNull.INSTANCE);
            item.add("chosen_quantity_in_grams", JsonNull.INSTANCE);
            item.add("completed_at", JsonNull.INSTANCE);
            items.add(item);
        }
        return items;
    }

    // ---- rendering -----------------------------------------------------------------------------

    JsonObject single(Call c, JsonObject list) {
        JsonObject body = new JsonObject();
        body.add("shopping_list", render(c, list, true));
        return body;
    }

    JsonObject singleItem(Call c, JsonObject item) {
        JsonObject body = new JsonObject();
        body.add("shopping_list_item", renderItem(c, item));
        return body;
    }

    /** A list as ShoppingListResponse reads it; the items only in the detail. */
    JsonObject render(Call c, JsonObject list, boolean withItems) {
        List<JsonObject> items = itemsOf(c, list.get("id").getAsLong());
        int completed = 0;
        JsonArray rendered = new JsonArray();
        for (JsonObject item : items) {
            if (item.has("completed_at") && !item.get("completed_at").isJsonNull()) {
                completed++;
            }
            rendered.add(renderItem(c, item));
        }
        JsonObject answer = new JsonObject();
        answer.add("id", list.get("id"));
        answer.add("created_at", list.get("created_at"));
        answer.add("updated_at", list.get("updated_at"));
        answer.add("name", list.get("name"));
        answer.add("number_of_weeks", list.has("number_of_weeks") ? list.get("number_of_weeks") : JsonNull.INSTANCE);
        answer.addProperty("shopping_list_item_count", items.size());
        answer.addProperty("shopping_list_item_completed_count", completed);
        if (withItems) {
            answer.add(ITEMS, rendered);
        }
        return answer;
    }

    /** An item as ShoppingListItemResponse reads it, its food nested. */
    JsonObject renderItem(Call c, JsonObject item) {
        JsonObject answer = new JsonObject();
        for (String key : new String[] {"id", "created_at", "updated_at", "uuid", "alias", "shopping_list_item_type_id",
                "completed_at", "min_meals_served", "max_meals_served", "chosen_meals_served",
                "min_quantity_in_grams", "max_quantity_in_grams", "chosen_quantity_in_grams"}) {
            answer.add(key, item.has(key) ? item.get(key) : JsonNull.INSTANCE);
        }
        JsonObject food = item.has("food_id") && !item.get("food_id").isJsonNull()
                ? c.store.find("foods", item.get("food_id").getAsLong()) : null;
        if (food == null) {
            answer.add("food", JsonNull.INSTANCE);
        } else {
            JsonObject rendered = new JsonObject();
            rendered.add("food_group_id", food.has("food_group_id") ? food.get("food_group_id") : JsonNull.INSTANCE);
            rendered.add("translated_name", food.get("translated_name"));
            answer.add("food", rendered);
        }
        return answer;
    }

    // ---- helpers -------------------------------------------------------------------------------

    static long patientId(Call c) {
        return CoreRoutes.patientOf(c).get("id").getAsLong();
    }

    static JsonObject ownList(Call c, long patientId, long listId) {
        JsonObject list = c.store.find(LISTS, listId);
        if (list == null || !DataStore.same(list.get("patient_id"), patientId)) {
            throw ApiError.notFound("shopping_list " + listId);
        }
        return list;
    }

    static JsonObject ownItem(Call c, long patientId, long itemId) {
        JsonObject item = c.store.find(ITEMS, itemId);
        if (item == null) {
            throw ApiError.notFound("shopping_list_item " + itemId);
        }
        JsonObject list = c.store.find(LISTS, item.get("shopping_list_id").getAsLong());
        if (list == null || !DataStore.same(list.get("patient_id"), patientId)) {
            throw ApiError.notFound("shopping_list_item " + itemId);
        }
        return item;
    }

    static List<JsonObject> itemsOf(Call c, long listId) {
        List<JsonObject> items = c.store.whereEquals(ITEMS, "shopping_list_id", listId);
        items.sort(Comparator.comparing(i -> i.get("id").getAsLong()));
        return items;
    }

    static JsonObject byUuid(Call c, String uuid) {
        List<JsonObject> found = c.store.whereEquals(ITEMS, "uuid", uuid);
        return found.isEmpty() ? null : found.get(0);
    }

    static void removeList(Call c, long listId) {
        for (JsonObject item : itemsOf(c, listId)) {
            c.store.delete(ITEMS, item.get("id").getAsLong());
        }
        c.store.delete(LISTS, listId);
    }

    static boolean has(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull();
    }

    /** The trimmed text of a field that must have some (422 "<key> can't be blank" otherwise). */
    static String requiredText(JsonObject object, String key) {
        String text = has(object, key) ? object.get(key).getAsString().trim() : "";
        if (text.isEmpty()) {
            throw ApiError.badRequest(key + " can't be blank");
        }
        return text;
    }

    static JsonElement positiveOrNull(JsonObject object, String key) {
        if (!has(object, key)) {
            return JsonNull.INSTANCE;
        }
        if (object.get(key).getAsDouble() <= 0) {
            throw ApiError.badRequest(key + " must be greater than 0");
        }
        return object.get(key);
    }

    static void copyIfPresent(JsonObject from, JsonObject to, String key) {
        if (from.has(key)) {
            to.add(key, from.get(key).isJsonNull() ? JsonNull.INSTANCE : positiveOrNull(from, key));
        }
    }

    static void setCompleted(JsonObject fields, boolean completed) {
        if (completed) {
            fields.addProperty("completed_at", DataStore.TIMESTAMP.format(Instant.now()));
        } else {
            fields.add("completed_at", JsonNull.INSTANCE);
        }
    }
}
