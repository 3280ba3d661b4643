// Stand-in for the app's REST API (see StubServer): the meal plan, meal and recipe routes.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import stubserver.ApiError;
import stubserver.Call;
import stubserver.CoreRoutes;
import stubserver.DataStore;
import stubserver.Render;
import stubserver.Reply;
import stubserver.RouteTable;
import stubserver.RoutePlugin;

/**
 * The routes MealPlanService, MealService and RecipesService declare. A patient's meal plans are
 * the seed tables meal_plans -> meal_plan_versions -> meals -> meal_components ->
 * meal_component_choices (+ foods), rendered nested as MealPlanResponse reads them; recipes and
 * their preparation steps come from recipes / preparation_steps. The data is loaded from
 * resources/stubserver/meal_plan_seed.json when the main seed has none.
 */
public final class MealPlanRoutes implements RoutePlugin {
    public static final String SEED_RESOURCE = "/stubserver/meal_plan_seed.json";

    @Override
    public void install(RouteTable routes, DataStore store) {
        if (store.all("meal_plans").isEmpty()) {
            try (InputStream in = MealPlanRoutes.class.getResourceAsStream(SEED_RESOURCE)) {
                if (in != null) {
                    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        store.seed(reader);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("meal plan seed unreadable", e);
            }
        }
        routes.get("/v2/patients/{patient}/meal_plans", this::mealPlans);
        routes.get("/v2/patients/{patient}/meal_plans/search", this::search);
        routes.get("/v2/patients/{patient}/meal_plans/latest_updated_at", this::latestUpdatedAt);
        routes.get("/v2/patients/{patient}/meal_plans/draft", this::draft);
        routes.get("/v2/patients/{patient}/meal_plan_versions/{meal_plan_version}/meals/{meal}", this::meal);
        routes.get("/v2/patients/{patient}/recipes", this::recipes);
    }

    /** Every published (non-draft) plan of the patient, newest begin date first. */
    Reply mealPlans(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        return Reply.ok(plans(c, published(c, patient.get("id").getAsLong())));
    }

    /**
     * The published plans holding one of meal_plan_version_ids, or, with interval_start /
     * interval_end, the plans in force in that interval (begun before its end and not replaced
     * by a later plan before its start; no start: every plan begun before the end).
     */
    Reply search(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        List<JsonObject> plans = published(c, patient.get("id").getAsLong());
        String versionIds = c.query("meal_plan_version_ids");
        List<JsonObject> found = new ArrayList<>();
        if (versionIds != null) {
            Set<Long> ids = new HashSet<>();
            for (String id : versionIds.split(",")) {
                if (!id.trim().isEmpty()) {
                    try {
                        ids.add(Long.parseLong(id.trim()));
                    } catch (NumberFormatException e) {
                        throw new ApiError(422, "meal_plan_version_ids: " + id);
                    }
                }
            }
            for (JsonObject plan : plans) {
                for (JsonObject version : c.store.whereEquals("meal_plan_versions", "meal_plan_id", plan.get("id").getAsLong())) {
                    if (ids.contains(version.get("id").getAsLong())) {
                        found.add(plan);
                        break;
                    }
                }
            }
        } else {
            LocalDate end = date(c.query("interval_end"));
            if (end == null) {
                throw new ApiError(422, "interval_end is required");
            }
            LocalDate start = date(c.query("interval_start"));
            // plans sorted newest first: a plan is in force until the next one begins
            LocalDate nextBegin = null;
            for (JsonObject plan : plans) {
                LocalDate begin = LocalDate.parse(plan.get("begin_date").getAsString());
                boolean begunBeforeEnd = !begin.isAfter(end);
                boolean inForceAtStart = start == null || nextBegin == null || nextBegin.isAfter(start);
                if (begunBeforeEnd && inForceAtStart) {
                    found.add(plan);
                }
                nextBegin = begin;
            }
        }
        return Reply.ok(plans(c, found));
    }

    /** The latest updated_at of the patient's plans and everything they hold. */
    Reply latestUpdatedAt(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        String latest = null;
        for (JsonObject plan : c.store.whereEquals("meal_plans", "patient_id", patient.get("id").getAsLong())) {
            latest = later(latest, plan);
            for (JsonObject version : c.store.whereEquals("meal_plan_versions", "meal_plan_id", plan.get("id").getAsLong())) {
                latest = later(latest, version);
                for (JsonObject meal : c.store.whereEquals("meals", "meal_plan_version_id", version.get("id").getAsLong())) {
                    latest = later(latest, meal);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("updated_at", latest);
        return Reply.ok(answer);
    }

    /** The patient's PridaVel (draft) plan, the newest one; 404 when there is none. */
    Reply draft(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        List<JsonObject> drafts = c.store.where("meal_plans",
                p -> DataStore.same(p.get("patient_id"), patient.get("id").getAsLong()) && DataStore.same(p.get("draft"), true));
        if (drafts.isEmpty()) {
            throw ApiError.notFound("draft meal plan of patient " + patient.get("id"));
        }
        drafts.sort(Comparator.comparing((JsonObject p) -> p.get("begin_date").getAsString()).reversed());
        JsonObject answer = new JsonObject();
        answer.add("meta", meta(false));
        answer.add("meal_plan", plan(c, drafts.get(0)));
        return Reply.ok(answer);
    }

    /**
     * One meal of a version of the patient's plan, with the field names of the app's Meal entity
     * (the service reads the answer straight into it).
     */
    Reply meal(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        JsonObject version = c.store.require("meal_plan_versions", c.pathLong("meal_plan_version"));
        JsonObject plan = c.store.require("meal_plans", version.get("meal_plan_id").getAsLong());
        JsonObject meal = c.store.require("meals", c.pathLong("meal"));
        if (!DataStore.same(plan.get("patient_id"), patient.get("id").getAsLong())
                || !DataStore.same(meal.get("meal_plan_version_id"), version.get("id").getAsLong())) {
            throw ApiError.notFound("meals " + c.pathLong("meal"));
        }
        JsonObject answer = new JsonObject();
        answer.add("id", meal.get("id"));
        answer.add("mealType", meal.get("meal_type_id"));
        answer.addProperty("mealDateTime", entityTime(meal.get("lower_time")));
        answer.addProperty("upperTime", entityTime(meal.get("upper_time")));
        answer.add("energyKcal", meal.get("energy_kcal"));
        answer.add("protein", meal.get("protein"));
        answer.add("carbohydrate", meal.get("carbohydrate"));
        answer.add("fat", meal.get("fat"));
        answer.add("customName", meal.get("custom_name"));
        answer.add("displayName", meal.get("display_name"));
        answer.add("mealPlanVersionId", version.get("id"));
        return Reply.ok(answer);
    }

    /** A seed time as the app's Gson reads a Date (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'); null stays null. */
    static String entityTime(JsonElement time) {
        if (time == null || time.isJsonNull()) {
            return null;
        }
        String value = time.getAsString();
        return value.contains(".") ? value : value.replace("Z", ".000Z");
    }

    /** The patient's recipes as RestElements, each with its preparation steps in order. */
    Reply recipes(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        List<JsonObject> recipes = c.store.whereEquals("recipes", "patient_id", patient.get("id").getAsLong());
        recipes.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()));
        List<JsonObject> elements = new ArrayList<>();
        for (JsonObject recipe : recipes) {
            JsonObject element = Render.element("recipe", recipe, new JsonObject(), "patient_id");
            List<JsonObject> steps = c.store.whereEquals("preparation_steps", "recipe_id", recipe.get("id").getAsLong());
            steps.sort(Comparator.comparing((JsonObject s) -> s.get("id").getAsLong()));
            List<JsonObject> stepElements = new ArrayList<>();
            for (JsonObject step : steps) {
                stepElements.add(Render.element("preparation_step", step, new JsonObject(), "recipe_id"));
            }
            JsonObject attributes = element.getAsJsonObject("attributes");
            attributes.add("preparation_steps", DataStore.array(stepElements));
            attributes.add("recipe_components", new JsonArray());
            elements.add(element);
        }
        return Reply.ok(Render.response(DataStore.array(elements)));
    }

    // ---- rendering -------------------------------------------------------------------------------

    List<JsonObject> published(Call c, long patientId) {
        List<JsonObject> plans = c.store.where("meal_plans",
                p -> DataStore.same(p.get("patient_id"), patientId) && !DataStore.same(p.get("draft"), true));
        plans.sort(Comparator.comparing((JsonObject p) -> p.get("begin_date").getAsString()).reversed());
        return plans;
    }

    JsonObject plans(Call c, List<JsonObject> plans) {
        List<JsonObject> rendered = new ArrayList<>();
        for (JsonObject plan : plans) {
            rendered.add(plan(c, plan));
        }
        JsonObject answer = new JsonObject();
        answer.add("meta", meta(false));
        answer.add("meal_plans", DataStore.array(rendered));
        return answer;
    }

    static JsonObject meta(boolean hasUnsavedHistory) {
        JsonObject meta = new JsonObject();
        meta.addProperty("has_unsaved_history", hasUnsavedHistory);
        return meta;
    }

    /** A plan with its versions, their meals, the meals' components and the components' choices. */
    JsonObject plan(Call c, JsonObject plan) {
        JsonObject rendered = Render.flat(plan, "patient_id");
        List<JsonObject> versions = new ArrayList<>();
        for (JsonObject version : sorted(c.store.whereEquals("meal_plan_versions", "meal_plan_id", plan.get("id").getAsLong()))) {
            JsonObject renderedVersion = Render.flat(version, "meal_plan_id");
            List<JsonObject> meals = new ArrayList<>();
            for (JsonObject meal : sorted(c.store.whereEquals("meals", "meal_plan_version_id", version.get("id").getAsLong()))) {
                JsonObject renderedMeal = Render.flat(meal, "meal_plan_version_id");
                List<JsonObject> components = new ArrayList<>();
                for (JsonObject component : sorted(c.store.whereEquals("meal_components", "meal_id", meal.get("id").getAsLong()))) {
                    JsonObject renderedComponent = Render.flat(component, "meal_id");
                    List<JsonObject> choices = new ArrayList<>();
                    for (JsonObject choice : sorted(c.store.whereEquals("meal_component_choices", "meal_component_id", component.get("id").getAsLong()))) {
                        JsonObject renderedChoice = Render.flat(choice, "meal_component_id");
                        renderedChoice.add("food", food(c, choice.get("food_id")));
                        renderedChoice.add("common_measure", JsonNull.INSTANCE);
                        choices.add(renderedChoice);
                    }
                    renderedComponent.add("meal_component_choices", DataStore.array(choices));
                    components.add(renderedComponent);
                }
                renderedMeal.add("meal_components", DataStore.array(components));
                meals.add(renderedMeal);
            }
            renderedVersion.add("meals", DataStore.array(meals));
            versions.add(renderedVersion);
        }
        rendered.add("meal_plan_versions", DataStore.array(versions));
        return rendered;
    }

    static JsonElement food(Call c, JsonElement foodId) {
        if (foodId == null || foodId.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        JsonObject food = c.store.find("foods", foodId.getAsLong());
        if (food == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject rendered = Render.flat(food);
        rendered.add("common_measures", new JsonArray());
        return rendered;
    }

    static List<JsonObject> sorted(List<JsonObject> records) {
        records.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()));
        return records;
    }

    static String later(String latest, JsonObject record) {
        JsonElement updated = record.get("updated_at");
        if (updated == null || updated.isJsonNull()) {
            return latest;
        }
        String value = updated.getAsString();
        return latest == null || value.compareTo(latest) > 0 ? value : latest;
    }

    /** A date query as Retrofit sends a java.util.Date (its toString), or an ISO date / date-time. */
    static LocalDate date(String value) {
        if (value == null || value.trim().isEmpty() || value.equals("null")) {
            return null;
        }
        String text = value.trim();
        try {
            SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
            return format.parse(text).toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        } catch (ParseException notDateToString) {
            try {
                return OffsetDateTime.parse(text).withOffsetSameInstant(ZoneOffset.UTC).toLocalDate();
            } catch (RuntimeException notDateTime) {
                try {
                    return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
                } catch (RuntimeException e) {
                    throw new ApiError(422, "not a date: " + value);
                }
            }
        }
    }
}
