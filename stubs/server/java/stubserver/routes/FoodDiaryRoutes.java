// Stand-in for the app's REST API (see StubServer): the food diary, diary meal, food and MisaVex routes.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubserver.ApiError;
import stubserver.Call;
import stubserver.CoreRoutes;
import stubserver.DataStore;
import stubserver.Render;
import stubserver.Reply;
import stubserver.RoutePlugin;
import stubserver.RouteTable;

/**
 * The routes PrivaVexService, PrivaVexMealService, FoodService and MisaVexService declare.
 * Tables: food_diaries (patient_id, date, meal_plan_version_id, uuid) -> food_diary_meals
 * (food_diary_id, meal_id, text, hour, minutes, meal_type_id, uuid, attachment_id, liked_at) ->
 * food_diary_meal_components (food_diary_meal_id, meal_component_id, uuid,
 * food_diary_meal_component_choice_id) -> food_diary_meal_component_choices (food_id,
 * common_measure_id, quantity, quantity_in_grams, measured_with_common_measure); foods and
 * common_measures (food_id, name, plural_name, grams, quantity); forbidden_foods (patient_id,
 * food_id). Foods and common measures are loaded from resources/stubserver/food_diary_seed.json
 * when the store has no common measures.
 */
public final class FoodDiaryRoutes implements RoutePlugin {
    public static final String SEED_RESOURCE = "/stubserver/food_diary_seed.json";
    /** Foods per search page. */
    public static final int PAGE_SIZE = 20;

    @Override
    public void install(RouteTable routes, DataStore store) {
        if (store.all("common_measures").isEmpty()) {
            try (InputStream in = FoodDiaryRoutes.class.getResourceAsStream(SEED_RESOURCE)) {
                if (in != null) {
                    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        store.seed(reader);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("food diary seed unreadable", e);
            }
        }
        routes.get("/v2/food_diaries", this::index);
        routes.post("/v2/food_diaries/sync", this::sync);
        routes.post("/v2/food_diary_meals/{food_diary_meal}/attach_image", this::attachImage);
        routes.post("/v2/food_diary_meals/{food_diary_meal}/delete_image", this::deleteImage);
        routes.get("/v2/foods/search", this::searchFoods);
        routes.get("/v2/foods", this::searchFoods);
        routes.get("/v2/patients/{patient}/forbidden_foods", this::forbiddenFoods);
    }

    // ---- food diaries ----------------------------------------------------------------------------

    /** {food_diaries: [...]}: every diary of the signed-in patient, with its meals and components. */
    Reply index(Call c) {
        long patientId = signedInPatient(c);
        return Reply.ok(diaries(c.store, patientId, null));
    }

    /**
     * Applies the sent diaries (new, changed or deleted, each with its meals and components), then
     * answers the patient's diaries changed after after_updated_at (all when absent), as index does.
     */
    Reply sync(Call c) {
        long patientId = signedInPatient(c);
        JsonObject body = c.json();
        JsonArray sent = body.has("food_diaries") && body.get("food_diaries").isJsonArray()
                ? body.getAsJsonArray("food_diaries") : new JsonArray();
        // everything sent is checked first, so a refused sync changes nothing
        for (JsonElement element : sent) {
            validateDiary(c.store, element.getAsJsonObject());
        }
        for (JsonElement element : sent) {
            applyDiary(c.store, patientId, element.getAsJsonObject());
        }
        String after = text(body, "after_updated_at");
        return Reply.ok(diaries(c.store, patientId, after));
    }

    /** The checks applyDiary makes, without writing: a 422 for the first wrong value. */
    void validateDiary(DataStore store, JsonObject request) {
        if (isTrue(request, "was_deleted")) {
            return;
        }
        JsonElement id = request.get("id");
        if ((id == null || id.isJsonNull()) && text(request, "date") == null) {
            throw new ApiError(422, "date is required");
        }
        JsonArray meals = request.has("food_diary_meals") && request.get("food_diary_meals").isJsonArray()
                ? request.getAsJsonArray("food_diary_meals") : new JsonArray();
        for (JsonElement mealElement : meals) {
            JsonObject meal = mealElement.getAsJsonObject();
            if (isTrue(meal, "was_deleted")) {
                continue;
            }
            JsonElement hour = value(meal, "hour");
            JsonElement minutes = value(meal, "minutes");
            if (!hour.isJsonNull() && (hour.getAsInt() < 0 || hour.getAsInt() > 23)
                    || !minutes.isJsonNull() && (minutes.getAsInt() < 0 || minutes.getAsInt() > 59)) {
                throw new ApiError(422, "invalid meal time");
            }
            JsonArray components = meal.has("food_diary_meal_components") && meal.get("food_diary_meal_components").isJsonArray()
                    ? meal.getAsJsonArray("food_diary_meal_components") : new JsonArray();
            for (JsonElement componentElement : components) {
                JsonObject component = componentElement.getAsJsonObject();
                if (isTrue(component, "was_deleted")) {
                    continue;
                }
                JsonElement choiceRequest = component.get("meal_component_choice");
                if (choiceRequest == null || !choiceRequest.isJsonObject()) {
                    if (value(component, "meal_component_id").isJsonNull()) {
                        throw new ApiError(422, "a component needs a meal component or a choice");
                    }
                    continue;
                }
                JsonObject choice = choiceRequest.getAsJsonObject();
                long foodId = choice.has("food_id") ? choice.get("food_id").getAsLong() : 0L;
                if (store.find("foods", foodId) == null) {
                    throw new ApiError(422, "unknown food");
                }
                JsonElement quantity = value(choice, "quantity");
                JsonElement grams = value(choice, "quantity_in_grams");
                if ((quantity.isJsonNull() || quantity.getAsDouble() <= 0) && (grams.isJsonNull() || grams.getAsDouble() <= 0)) {
                    throw new ApiError(422, "quantity must be above 0");
                }
                if (isTrue(choice, "measured_with_common_measure")) {
                    JsonElement measureId = value(choice, "common_measure_id");
                    JsonObject measure = measureId.isJsonNull() ? null : store.find("common_measures", measureId.getAsLong());
                    if (measure == null || !DataStore.same(measure.get("food_id"), foodId)) {
                        throw new ApiError(422, "common measure of another food");
                    }
                }
            }
        }
    }

    void applyDiary(DataStore store, long patientId, JsonObject request) {
        JsonObject diary = existing(store, "food_diaries", request, "patient_id", patientId);
        if (isTrue(request, "was_deleted")) {
            if (diary != null) {
                for (JsonObject meal : store.whereEquals("food_diary_meals", "food_diary_id", id(diary))) {
                    deleteMeal(store, meal);
                }
                store.delete("food_diaries", id(diary));
            }
            return;
        }
        String date = isoDate(text(request, "date"));
        if (date == null && diary == null) {
            throw new ApiError(422, "date is required");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("patient_id", patientId);
        if (date != null) {
            fields.addProperty("date", date);
        }
        fields.add("meal_plan_version_id", value(request, "meal_plan_version_id"));
        fields.add("uuid", value(request, "uuid"));
        if (diary == null) {
            // one diary a day: a second one sent for the same date joins the first, which keeps its
            // meal plan version
            for (JsonObject other : store.whereEquals("food_diaries", "patient_id", patientId)) {
                if (date.equals(text(other, "date"))) {
                    diary = other;
                    fields.add("meal_plan_version_id", value(other, "meal_plan_version_id"));
                }
            }
        }
        diary = diary == null ? store.insert("food_diaries", fields) : store.update("food_diaries", id(diary), fields);
        JsonArray meals = request.has("food_diary_meals") && request.get("food_diary_meals").isJsonArray()
                ? request.getAsJsonArray("food_diary_meals") : new JsonArray();
        for (JsonElement meal : meals) {
            applyMeal(store, id(diary), meal.getAsJsonObject());
        }
    }

    void applyMeal(DataStore store, long diaryId, JsonObject request) {
        JsonObject meal = existing(store, "food_diary_meals", request, "food_diary_id", diaryId);
        if (isTrue(request, "was_deleted")) {
            if (meal != null) {
                deleteMeal(store, meal);
            }
            return;
        }
        JsonElement hour = value(request, "hour");
        JsonElement minutes = value(request, "minutes");
        if (!hour.isJsonNull() && (hour.getAsInt() < 0 || hour.getAsInt() > 23)
                || !minutes.isJsonNull() && (minutes.getAsInt() < 0 || minutes.getAsInt() > 59)) {
            throw new ApiError(422, "invalid meal time");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("food_diary_id", diaryId);
        for (String key : new String[] {"meal_id", "text", "hour", "minutes", "meal_type_id", "uuid"}) {
            fields.add(key, value(request, key));
        }
        meal = meal == null ? store.insert("food_diary_meals", fields) : store.update("food_diary_meals", id(meal), fields);
        JsonArray components = request.has("food_diary_meal_components") && request.get("food_diary_meal_components").isJsonArray()
                ? request.getAsJsonArray("food_diary_meal_components") : new JsonArray();
        for (JsonElement component : components) {
            applyComponent(store, id(meal), component.getAsJsonObject());
        }
    }

    void applyComponent(DataStore store, long mealId, JsonObject request) {
        JsonObject component = existing(store, "food_diary_meal_components", request, "food_diary_meal_id", mealId);
        if (isTrue(request, "was_deleted")) {
            if (component != null) {
                deleteComponent(store, component);
            }
            return;
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("food_diary_meal_id", mealId);
        fields.add("meal_component_id", value(request, "meal_component_id"));
        fields.add("uuid", value(request, "uuid"));
        JsonElement choiceRequest = request.get("meal_component_choice");
        if (choiceRequest != null && choiceRequest.isJsonObject()) {
            JsonObject choice = choiceRequest.getAsJsonObject();
            long foodId = choice.has("food_id") ? choice.get("food_id").getAsLong() : 0L;
            store.require("foods", foodId);
            JsonElement quantity = value(choice, "quantity");
            JsonElement grams = value(choice, "quantity_in_grams");
            if ((quantity.isJsonNull() || quantity.getAsDouble() <= 0) && (grams.isJsonNull() || grams.getAsDouble() <= 0)) {
                throw new ApiError(422, "quantity must be above 0");
            }
            boolean withMeasure = isTrue(choice, "measured_with_common_measure");
            JsonElement measureId = value(choice, "common_measure_id");
            if (withMeasure) {
                if (measureId.isJsonNull()) {
                    throw new ApiError(422, "common_measure_id is required");
                }
                JsonObject measure = store.require("common_measures", measureId.getAsLong());
                if (!DataStore.same(measure.get("food_id"), foodId)) {
                    throw new ApiError(422, "common measure of another food");
                }
                if (grams.isJsonNull() && !quantity.isJsonNull()) {
                    grams = new com.google.gson.JsonPrimitive(quantity.getAsDouble() * measure.get("grams").getAsDouble());
                }
            } else if (grams.isJsonNull()) {
                grams = quantity;
            }
            JsonObject choiceFields = new JsonObject();
            choiceFields.addProperty("food_id", foodId);
            choiceFields.addProperty("measured_with_common_measure", withMeasure);
            choiceFields.add("common_measure_id", withMeasure ? measureId : JsonNull.INSTANCE);
            choiceFields.add("quantity", quantity);
            choiceFields.add("quantity_in_grams", grams);
            JsonElement oldChoice = component == null ? null : component.get("food_diary_meal_component_choice_id");
            JsonObject stored = oldChoice != null && !oldChoice.isJsonNull()
                    && store.find("food_diary_meal_component_choices", oldChoice.getAsLong()) != null
                    ? store.update("food_diary_meal_component_choices", oldChoice.getAsLong(), choiceFields)
                    : store.insert("food_diary_meal_component_choices", choiceFields);
            fields.add("food_diary_meal_component_choice_id", stored.get("id"));
        } else if (value(request, "meal_component_id").isJsonNull()) {
            throw new ApiError(422, "a component needs a meal component or a choice");
        }
        if (component == null) {
            store.insert("food_diary_meal_components", fields);
        } else {
            store.update("food_diary_meal_components", id(component), fields);
        }
    }

    void deleteMeal(DataStore store, JsonObject meal) {
        for (JsonObject component : store.whereEquals("food_diary_meal_components", "food_diary_meal_id", id(meal))) {
            deleteComponent(store, component);
        }
        store.delete("food_diary_meals", id(meal));
    }

    void deleteComponent(DataStore store, JsonObject component) {
        JsonElement choice = component.get("food_diary_meal_component_choice_id");
        if (choice != null && !choice.isJsonNull()) {
            store.delete("food_diary_meal_component_choices", choice.getAsLong());
        }
        store.delete("food_diary_meal_components", id(component));
    }

    /** The stored record a request names by id (or, for a new one sent again, by uuid) under its owner. */
    static JsonObject existing(DataStore store, String table, JsonObject request, String ownerField, long ownerId) {
        JsonElement id = request.get("id");
        if (id != null && !id.isJsonNull()) {
            JsonObject record = store.require(table, id.getAsLong());
            if (!DataStore.same(record.get(ownerField), ownerId)) {
                throw ApiError.forbidden();
            }
            return record;
        }
        String uuid = text(request, "uuid");
        if (uuid != null) {
            for (JsonObject record : store.whereEquals(table, "uuid", uuid)) {
                if (DataStore.same(record.get(ownerField), ownerId)) {
                    return record;
                }
            }
        }
        return null;
    }

    /** {food_diaries: [...]} of a patient, those changed after the given time only when it is set. */
    static JsonObject diaries(DataStore store, long patientId, String after) {
        List<JsonObject> list = new ArrayList<>(store.whereEquals("food_diaries", "patient_id", patientId));
        list.sort(Comparator.comparing(d -> String.valueOf(text(d, "date"))));
        JsonArray array = new JsonArray();
        for (JsonObject diary : list) {
            JsonObject rendered = renderDiary(store, diary);
            if (after == null || latestChange(rendered).compareTo(after) > 0) {
                array.add(rendered);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("food_diaries", array);
        return answer;
    }

    static JsonObject renderDiary(DataStore store, JsonObject diary) {
        JsonObject rendered = Render.flat(diary, "patient_id");
        JsonArray meals = new JsonArray();
        for (JsonObject meal : store.whereEquals("food_diary_meals", "food_diary_id", id(diary))) {
            meals.add(renderMeal(store, meal));
        }
        rendered.add("food_diary_meals", meals);
        return rendered;
    }

    static JsonObject renderMeal(DataStore store, JsonObject meal) {
        JsonObject rendered = Render.flat(meal, "food_diary_id", "attachment_id");
        JsonElement attachment = meal.get("attachment_id");
        if (attachment != null && !attachment.isJsonNull()) {
            JsonObject value = new JsonObject();
            value.add("id", attachment);
            rendered.add("attachment", value);
        } else {
            rendered.add("attachment", JsonNull.INSTANCE);
        }
        JsonArray components = new JsonArray();
        for (JsonObject component : store.whereEquals("food_diary_meal_components", "food_diary_meal_id", id(meal))) {
            JsonObject renderedComponent = Render.flat(component, "food_diary_meal_id", "food_diary_meal_component_choice_id");
            JsonElement choiceId = component.get("food_diary_meal_component_choice_id");
            JsonObject choice = choiceId == null || choiceId.isJsonNull() ? null
                    : store.find("food_diary_meal_component_choices", choiceId.getAsLong());
            renderedComponent.add("meal_component_choice", choice == null ? JsonNull.INSTANCE : renderChoice(store, choice));
            components.add(renderedComponent);
        }
        rendered.add("food_diary_meal_components", components);
        return rendered;
    }

    static JsonObject renderChoice(DataStore store, JsonObject choice) {
        JsonObject rendered = Render.flat(choice);
        JsonObject food = store.find("foods", choice.get("food_id").getAsLong());
        rendered.add("food", food == null ? JsonNull.INSTANCE : renderFood(store, food));
        JsonElement measureId = choice.get("common_measure_id");
        JsonObject measure = measureId == null || measureId.isJsonNull() ? null : store.find("common_measures", measureId.getAsLong());
        rendered.add("common_measure", measure == null ? JsonNull.INSTANCE : Render.flat(measure));
        JsonObject shown = food == null ? null : food;
        rendered.addProperty("to_string", describe(choice, shown, measure));
        return rendered;
    }

    /** "2 slices Bread" / "150 g Rice": the choice as the app lists it. */
    static String describe(JsonObject choice, JsonObject food, JsonObject measure) {
        String name = food == null ? "" : String.valueOf(text(food, "translated_name"));
        JsonElement quantity = choice.get("quantity");
        String amount = quantity == null || quantity.isJsonNull() ? "" : trim(quantity.getAsDouble());
        if (measure != null) {
            String unit = quantity != null && !quantity.isJsonNull() && quantity.getAsDouble() > 1
                    ? text(measure, "plural_name") : text(measure, "name");
            return (amount + " " + unit + " " + name).trim();
        }
        JsonElement grams = choice.get("quantity_in_grams");
        return ((grams == null || grams.isJsonNull() ? amount : trim(grams.getAsDouble())) + " g " + name).trim();
    }

    static String latestChange(JsonElement element) {
        String latest = "";
        if (element.isJsonObject()) {
            for (String key : element.getAsJsonObject().keySet()) {
                JsonElement value = element.getAsJsonObject().get(key);
                String candidate = key.equals("updated_at") && value.isJsonPrimitive() ? value.getAsString() : latestChange(value);
                if (candidate.compareTo(latest) > 0) {
                    latest = candidate;
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement value : element.getAsJsonArray()) {
                String candidate = latestChange(value);
                if (candidate.compareTo(latest) > 0) {
                    latest = candidate;
                }
            }
        }
        return latest;
    }

    // ---- diary meal images -----------------------------------------------------------------------

    /** Stores the sent image part as the meal's attachment: {food_diary_meal: {...}}. */
    Reply attachImage(Call c) {
        JsonObject meal = ownMeal(c);
        Call.Part image = null;
        for (Call.Part part : c.parts()) {
            if (part.content != null && part.content.length > 0) {
                image = part;
            }
        }
        if (image == null) {
            throw new ApiError(422, "an image is required");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("food_diary_meal_id", id(meal));
        fields.addProperty("filename", image.filename);
        fields.addProperty("content_type", image.contentType);
        fields.addProperty("size", image.content.length);
        JsonObject attachment = c.store.insert("food_diary_meal_attachments", fields);
        JsonObject change = new JsonObject();
        change.add("attachment_id", attachment.get("id"));
        return Reply.ok(single(c.store, c.store.update("food_diary_meals", id(meal), change)));
    }

    /** Removes the meal's attachment: {food_diary_meal: {...}}. */
    Reply deleteImage(Call c) {
        JsonObject meal = ownMeal(c);
        JsonElement attachment = meal.get("attachment_id");
        if (attachment != null && !attachment.isJsonNull()) {
            c.store.delete("food_diary_meal_attachments", attachment.getAsLong());
        }
        JsonObject change = new JsonObject();
        change.add("attachment_id", JsonNull.INSTANCE);
        return Reply.ok(single(c.store, c.store.update("food_diary_meals", id(meal), change)));
    }

    JsonObject ownMeal(Call c) {
        JsonObject meal = c.store.require("food_diary_meals", c.pathLong("food_diary_meal"));
        JsonObject diary = c.store.require("food_diaries", meal.get("food_diary_id").getAsLong());
        if (!DataStore.same(diary.get("patient_id"), signedInPatient(c))) {
            throw ApiError.forbidden();
        }
        return meal;
    }

    static JsonObject single(DataStore store, JsonObject meal) {
        JsonObject answer = new JsonObject();
        answer.add("food_diary_meal", renderMeal(store, meal));
        return answer;
    }

    // ---- foods -----------------------------------------------------------------------------------

    /**
     * Foods whose name holds every word of query (any case), by name, PAGE_SIZE a page:
     * {foods: [...], meta: {current_page, total_pages}}.
     */
    Reply searchFoods(Call c) {
        String query = c.query("query");
        String[] words = query == null ? new String[0] : query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject food : c.store.all("foods")) {
            String name = String.valueOf(text(food, "translated_name")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                if (!word.isEmpty() && !name.contains(word)) {
                    all = false;
                }
            }
            if (all) {
                found.add(food);
            }
        }
        found.sort(Comparator.comparing(f -> String.valueOf(text(f, "translated_name"))));
        int page = Math.max(1, c.queryInt("page", 1));
        int totalPages = Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray foods = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            foods.add(renderFood(c.store, found.get(i)));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("total_pages", totalPages);
        JsonObject answer = new JsonObject();
        answer.add("foods", foods);
        answer.add("meta", meta);
        return Reply.ok(answer);
    }

    static JsonObject renderFood(DataStore store, JsonObject food) {
        JsonObject rendered = Render.flat(food);
        JsonArray measures = new JsonArray();
        for (JsonObject measure : store.whereEquals("common_measures", "food_id", id(food))) {
            measures.add(Render.flat(measure));
        }
        rendered.add("common_measures", measures);
        return rendered;
    }

    // ---- MisaVex (forbidden foods) ----------------------------------------------------------------

    /** The patient's forbidden foods as RestElements (type forbidden_food; attribute food = the food's name). */
    Reply forbiddenFoods(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        JsonArray data = new JsonArray();
        for (JsonObject forbidden : c.store.whereEquals("forbidden_foods", "patient_id", id(patient))) {
            JsonObject record = Render.flat(forbidden, "patient_id");
            JsonObject food = c.store.find("foods", forbidden.get("food_id").getAsLong());
            record.add("food", food == null ? JsonNull.INSTANCE : food.get("translated_name"));
            data.add(Render.element("forbidden_food", record, null, "food_id"));
        }
        return Reply.ok(Render.response(data));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** The signed-in account's patient (403 for an account without one). */
    static long signedInPatient(Call c) {
        JsonElement ids = c.account().get("patient_ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw ApiError.forbidden();
        }
        return ids.getAsJsonArray().get(0).getAsLong();
    }

    /** A diary's day as stored (yyyy-MM-dd): the app sends it as its epoch day number (androidx.lifecycle.q0_2.A). */
    static String isoDate(String date) {
        return date != null && date.matches("-?\\d+") ? java.time.LocalDate.ofEpochDay(Long.parseLong(date)).toString() : date;
    }

        static long id(JsonObject record) {
        return record.get("id").getAsLong();
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonElement value(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null ? JsonNull.INSTANCE : value.deepCopy();
    }

    static boolean isTrue(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsBoolean();
    }

    static String trim(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
