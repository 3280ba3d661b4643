// Stand-in for the app's REST API (see StubServer): the physical activity routes.
package stubserver.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.ApiError;
import stubserver.Call;
import stubserver.CoreRoutes;
import stubserver.DataStore;
import stubserver.Render;
import stubserver.Reply;
import stubserver.RouteTable;
import stubserver.RoutePlugin;

/**
 * The routes PhysicalActivityService, PhysicalActivityLogService, PhysicalActivityGoalService and
 * SystemService (the catalogue version) declare: the activity catalogue, a patient's activity logs
 * (list, create, change, delete, sync a batch) and physical activity goals. Log dates keep the
 * offset the app sent them with, as the app reads the wall time back. The tables are seeded
 * from resources/stubserver/physical_activity_seed.json (when the main seed has none): six
 * activities, one log and one weekly goal of patient 1. A log needs a known activity code, a
 * duration of at least one minute and a date not in the future (422 otherwise); a deleted log
 * stays stored with its deleted_at, so a later sync reports the deletion.
 */
public final class PhysicalActivityRoutes implements RoutePlugin {
    public static final String SEED_RESOURCE = "/stubserver/physical_activity_seed.json";

    @Override
    public void install(RouteTable routes, DataStore store) {
        if (store.all("physical_activities").isEmpty()) {
            try (InputStream in = PhysicalActivityRoutes.class.getResourceAsStream(SEED_RESOURCE)) {
                if (in != null) {
                    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        store.seed(reader);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("physical activity seed unreadable", e);
            }
        }
        routes.get("/v2/system/database_versions", this::databaseVersions);
        routes.get("/v2/physical_activities", this::activities);
        routes.get("/v2/patients/{patient}/physical_activity_logs", this::logs);
        routes.post("/v2/patients/{patient}/physical_activity_logs", this::createLog);
        routes.post("/v2/patients/{patient}/physical_activity_logs/sync", this::syncLogs);
        routes.patch("/v2/patients/{patient}/physical_activity_logs/{physical_activity_log}", this::updateLog);
        routes.delete("/v2/patients/{patient}/physical_activity_logs/{physical_activity_log}", this::deleteLog);
        routes.get("/v2/patients/{patient}/physical_activity_goals", this::goals);
    }

    /** {"physical_activity": n}: the highest version among the stored activities. */
    Reply databaseVersions(Call c) {
        long version = 0;
        for (JsonObject activity : c.store.all("physical_activities")) {
            JsonElement v = activity.get("version");
            version = Math.max(version, v == null || v.isJsonNull() ? 1 : v.getAsLong());
        }
        JsonObject body = new JsonObject();
        body.addProperty("physical_activity", version);
        return Reply.ok(body);
    }

    Reply activities(Call c) {
        List<JsonObject> records = c.store.all("physical_activities");
        records.sort(Comparator.comparing((JsonObject a) -> a.get("id").getAsLong()));
        List<JsonObject> elements = new ArrayList<>();
        for (JsonObject record : records) {
            elements.add(Render.element("physical_activity", record, null, "version"));
        }
        return Reply.ok(Render.response(DataStore.array(elements)));
    }

    /** The patient's logs changed after after_updated_at (all without it); deleted ones only with show_deleted. */
    Reply logs(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        String after = c.query("after_updated_at");
        boolean showDeleted = "true".equalsIgnoreCase(c.query("show_deleted"));
        return Reply.ok(Render.response(DataStore.array(changedLogs(c, patient, after, showDeleted))));
    }

    Reply createLog(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        JsonObject created = create(c, patient, c.json());
        return Reply.created(Render.response(element(c, created)));
    }

    Reply updateLog(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        JsonObject record = ownLog(c, patient, c.pathLong("physical_activity_log"));
        JsonObject updated = update(c, record, c.json());
        return Reply.ok(Render.response(element(c, updated)));
    }

    Reply deleteLog(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        JsonObject record = ownLog(c, patient, c.pathLong("physical_activity_log"));
        return Reply.ok(Render.response(element(c, markDeleted(c, record))));
    }

    /**
     * A batch of creates (with a uuid and an activity), updates (an id and values) and deletes (an
     * id and is_deleted); the answer is every log of the patient changed after the options'
     * after_updated_at, including the ones just sent.
     */
    Reply syncLogs(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        JsonObject body = c.json();
        JsonElement items = body.get("activities_to_sync");
        if (items != null && items.isJsonArray()) {
            for (JsonElement item : items.getAsJsonArray()) {
                JsonObject request = item.getAsJsonObject();
                if (request.has("uuid")) {
                    create(c, patient, request);
                } else if (request.has("id")) {
                    JsonObject record = ownLog(c, patient, request.get("id").getAsLong());
                    if (request.has("is_deleted") && request.get("is_deleted").getAsBoolean()) {
                        markDeleted(c, record);
                    } else {
                        update(c, record, request);
                    }
                } else {
                    throw new ApiError(422, "a log to sync needs a uuid or an id");
                }
            }
        }
        String after = null;
        boolean showDeleted = true;
        JsonElement options = body.get("options");
        if (options != null && options.isJsonObject()) {
            JsonElement afterUpdatedAt = options.getAsJsonObject().get("after_updated_at");
            after = afterUpdatedAt == null || afterUpdatedAt.isJsonNull() ? null : afterUpdatedAt.getAsString();
            JsonElement deleted = options.getAsJsonObject().get("show_deleted");
            showDeleted = deleted == null || deleted.isJsonNull() || deleted.getAsBoolean();
        }
        return Reply.ok(Render.response(DataStore.array(changedLogs(c, patient, after, showDeleted))));
    }

    /** The goals of the patient, each with its components and their choices nested as elements. */
    Reply goals(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        List<JsonObject> goals = c.store.whereEquals("physical_activity_goals", "patient_id", patient.get("id").getAsLong());
        goals.sort(Comparator.comparing((JsonObject g) -> g.get("id").getAsLong()));
        List<JsonObject> elements = new ArrayList<>();
        for (JsonObject goal : goals) {
            List<JsonObject> components = new ArrayList<>();
            for (JsonObject component : c.store.whereEquals("physical_activity_components", "physical_activity_goal_id", goal.get("id").getAsLong())) {
                List<JsonObject> choices = new ArrayList<>();
                for (JsonObject choice : c.store.whereEquals("physical_activity_component_choices", "physical_activity_component_id", component.get("id").getAsLong())) {
                    JsonObject relationships = new JsonObject();
                    relationships.add("physical_activity_component", Render.relationship("physical_activity_component", component.get("id")));
                    choices.add(Render.element("physical_activity_component_choice", choice, relationships, "physical_activity_component_id"));
                }
                JsonObject componentRecord = component.deepCopy();
                componentRecord.add("physical_activity_component_choices", DataStore.array(choices));
                JsonObject componentRelationships = new JsonObject();
                componentRelationships.add("meal_plan", Render.relationship("meal_plan", JsonNull.INSTANCE));
                components.add(Render.element("physical_activity_component", componentRecord, componentRelationships, "physical_activity_goal_id"));
            }
            JsonObject goalRecord = goal.deepCopy();
            goalRecord.add("physical_activity_components", DataStore.array(components));
            elements.add(Render.element("physical_activity_goal", goalRecord, new JsonObject(), "patient_id"));
        }
        return Reply.ok(Render.response(DataStore.array(elements)));
    }

    // --- records

    JsonObject create(Call c, JsonObject patient, JsonObject body) {
        long patientId = patient.get("id").getAsLong();
        String uuid = string(body, "uuid");
        if (uuid == null || uuid.isEmpty()) {
            throw new ApiError(422, "uuid is required");
        }
        // The same uuid twice (a create sent again after a lost answer) is the same log.
        for (JsonObject existing : c.store.whereEquals("physical_activity_logs", "uuid", uuid)) {
            if (DataStore.same(existing.get("patient_id"), patientId)) {
                return existing;
            }
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("patient_id", patientId);
        fields.addProperty("date", date(body));
        fields.addProperty("physical_activity_code", activityCode(c, body));
        fields.addProperty("duration_in_minutes", duration(body));
        fields.addProperty("is_automatic_log", body.has("is_automatic_log") && !body.get("is_automatic_log").isJsonNull()
                && body.get("is_automatic_log").getAsBoolean());
        fields.add("distance_in_meters", nonNegative(body, "distance_in_meters"));
        fields.add("energy_in_kilocalories", nonNegative(body, "energy_in_kilocalories"));
        fields.addProperty("uuid", uuid);
        fields.add("steps", JsonNull.INSTANCE);
        fields.add("likedAt", JsonNull.INSTANCE);
        fields.add("alias", body.has("alias") ? body.get("alias") : JsonNull.INSTANCE);
        fields.add("deleted_at", JsonNull.INSTANCE);
        JsonObject created = c.store.insert("physical_activity_logs", fields);
        JsonElement external = body.get("external_physical_activity_log");
        if (external != null && external.isJsonObject()) {
            JsonObject ext = external.getAsJsonObject();
            JsonObject extFields = new JsonObject();
            extFields.addProperty("physical_activity_log_id", created.get("id").getAsLong());
            extFields.add("external_id", ext.get("external_id"));
            extFields.add("external_application_id", ext.get("external_application_id"));
            extFields.add("external_physical_activity_log_type_id", ext.get("external_physical_activity_log_type_id"));
            extFields.add("parameters", ext.has("parameters") ? ext.get("parameters") : JsonNull.INSTANCE);
            c.store.insert("external_physical_activity_logs", extFields);
        }
        return created;
    }

    JsonObject update(Call c, JsonObject record, JsonObject body) {
        if (!record.get("deleted_at").isJsonNull()) {
            throw new ApiError(422, "the log was deleted");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("date", date(body));
        fields.addProperty("duration_in_minutes", duration(body));
        fields.add("distance_in_meters", nonNegative(body, "distance_in_meters"));
        fields.add("energy_in_kilocalories", nonNegative(body, "energy_in_kilocalories"));
        return c.store.update("physical_activity_logs", record.get("id").getAsLong(), fields);
    }

    JsonObject markDeleted(Call c, JsonObject record) {
        if (!record.get("deleted_at").isJsonNull()) {
            return record;
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("deleted_at", DataStore.TIMESTAMP.format(Instant.now()));
        return c.store.update("physical_activity_logs", record.get("id").getAsLong(), fields);
    }

    JsonObject ownLog(Call c, JsonObject patient, long id) {
        JsonObject record = c.store.require("physical_activity_logs", id);
        if (!DataStore.same(record.get("patient_id"), patient.get("id").getAsLong())) {
            throw ApiError.notFound("physical_activity_logs " + id);
        }
        return record;
    }

    List<JsonObject> changedLogs(Call c, JsonObject patient, String after, boolean showDeleted) {
        List<JsonObject> records = c.store.whereEquals("physical_activity_logs", "patient_id", patient.get("id").getAsLong());
        List<JsonObject> elements = new ArrayList<>();
        records.sort(Comparator.comparing((JsonObject l) -> instant(l.get("date").getAsString(), "date"))
                .thenComparing(l -> l.get("id").getAsLong()));
        Instant since = after == null || after.isEmpty() ? null : instant(after, "after_updated_at");
        for (JsonObject record : records) {
            boolean deleted = !record.get("deleted_at").isJsonNull();
            if (deleted && !showDeleted) {
                continue;
            }
            if (since != null && !instant(record.get("updated_at").getAsString(), "updated_at").isAfter(since)) {
                continue;
            }
            elements.add(element(c, record));
        }
        return elements;
    }

    /** A log as PhysicalActivityLogResponseAttributes reads it, with its external record nested. */
    JsonObject element(Call c, JsonObject record) {
        JsonObject attributes = record.deepCopy();
        List<JsonObject> externals = c.store.whereEquals("external_physical_activity_logs", "physical_activity_log_id", record.get("id").getAsLong());
        if (externals.isEmpty()) {
            attributes.add("external_physical_activity_log", JsonNull.INSTANCE);
        } else {
            attributes.add("external_physical_activity_log", Render.flat(externals.get(0), "physical_activity_log_id", "parameters"));
        }
        JsonObject relationships = new JsonObject();
        relationships.add("patient", Render.relationship("patient", record.get("patient_id")));
        return Render.element("physical_activity_log", attributes, relationships, "patient_id");
    }

    // --- checks

    static String activityCode(Call c, JsonObject body) {
        String code = string(body, "physical_activity_id");
        if (code == null || c.store.whereEquals("physical_activities", "code", code).isEmpty()) {
            throw new ApiError(422, "physical_activity_id is not a known activity");
        }
        return code;
    }

    /** At least one minute, as the app refuses a log without duration. */
    static int duration(JsonObject body) {
        JsonElement duration = body.get("duration_in_minutes");
        if (duration == null || duration.isJsonNull()) {
            throw new ApiError(422, "duration_in_minutes is required");
        }
        int minutes;
        try {
            minutes = duration.getAsInt();
        } catch (RuntimeException e) {
            throw new ApiError(422, "duration_in_minutes is not a number");
        }
        if (minutes < 1) {
            throw new ApiError(422, "duration_in_minutes must be at least 1");
        }
        return minutes;
    }

    static JsonElement nonNegative(JsonObject body, String field) {
        JsonElement value = body.get(field);
        if (value == null || value.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        try {
            if (value.getAsDouble() < 0) {
                throw new ApiError(422, field + " can't be negative");
            }
        } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException e) {
            throw new ApiError(422, field + " is not a number");
        }
        return value;
    }

    /** The ISO date-time the app sends (with or without an offset), stored as UTC; not in the future. */
    static String date(JsonObject body) {
        String text = string(body, "date");
        if (text == null) {
            throw new ApiError(422, "date is required");
        }
        Instant instant = instant(text, "date");
        if (instant.isAfter(Instant.now().plusSeconds(60))) {
            throw new ApiError(422, "date is in the future");
        }
        // Kept with the offset it was sent with: the app reads the wall time back.
        try {
            return OffsetDateTime.parse(text).format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        } catch (DateTimeParseException e) {
            return DataStore.TIMESTAMP.format(instant);
        }
    }

    static Instant instant(String text, String field) {
        try {
            return OffsetDateTime.parse(text).toInstant();
        } catch (DateTimeParseException e) {
            try {
                return java.time.LocalDateTime.parse(text).atZone(java.time.ZoneId.systemDefault()).toInstant();
            } catch (DateTimeParseException e2) {
                throw new ApiError(422, field + " is not an ISO date-time");
            }
        }
    }

    static String string(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
