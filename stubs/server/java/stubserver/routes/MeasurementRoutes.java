// Stand-in for the app's REST API (see StubServer): the measurement and goal routes.
package stubserver.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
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
 * The routes MeasurementService and GoalService declare: a patient's measurements (list, create,
 * update) and goals (list). Records come from the seed tables "measurements" and "goals"; values
 * are in the measurement type's base unit (milligrams for weights, millimetres for lengths), as the
 * app sends them. A created or changed measurement is one the patient records (created_by_id 1);
 * the professional's values and the goal values can't be changed by the patient.
 */
public final class MeasurementRoutes implements RoutePlugin {
    /** MeasurementType codes a value can be recorded for (BMI, -1, is derived, never stored). */
    public static final Set<Integer> RECORDED_TYPES = new HashSet<>(Arrays.asList(0, 1, 7, 8, 9, 11));
    /** SenderType codes. */
    public static final int BY_PROFESSIONAL = 0;
    public static final int BY_PATIENT = 1;

    @Override
    public void install(RouteTable routes, DataStore store) {
        routes.get("/v2/patients/{patient}/measurements", this::measurements);
        routes.post("/v2/patients/{patient}/measurements", this::createMeasurement);
        routes.patch("/v2/patients/{patient}/measurements/{measurement}", this::updateMeasurement);
        routes.get("/v2/patients/{patient}/goals", this::goals);
    }

    Reply measurements(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        List<JsonObject> records = c.store.whereEquals("measurements", "patient_id", patient.get("id").getAsLong());
        records.sort(Comparator.comparing((JsonObject m) -> m.get("date").getAsString())
                .thenComparing(m -> m.get("id").getAsLong()));
        List<JsonObject> elements = new ArrayList<>();
        for (JsonObject record : records) {
            elements.add(element(record));
        }
        return Reply.ok(Render.response(DataStore.array(elements)));
    }

    Reply createMeasurement(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        JsonObject body = c.json();
        JsonObject fields = new JsonObject();
        fields.addProperty("patient_id", patient.get("id").getAsLong());
        fields.addProperty("value", value(body));
        fields.add("appointment_id", JsonNull.INSTANCE);
        fields.addProperty("date", date(body));
        fields.addProperty("measurement_type_id", type(body));
        fields.addProperty("is_goal", false);
        fields.addProperty("created_by_id", BY_PATIENT);
        fields.add("liked_at", JsonNull.INSTANCE);
        JsonObject created = c.store.insert("measurements", fields);
        return Reply.created(Render.response(element(created)));
    }

    Reply updateMeasurement(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        JsonObject record = c.store.require("measurements", c.pathLong("measurement"));
        if (!DataStore.same(record.get("patient_id"), patient.get("id").getAsLong())) {
            throw ApiError.notFound("measurements " + c.pathLong("measurement"));
        }
        if (!DataStore.same(record.get("created_by_id"), BY_PATIENT) || DataStore.same(record.get("is_goal"), true)) {
            return Reply.error(403, "only the patient's own values can be changed");
        }
        JsonObject body = c.json();
        JsonObject fields = new JsonObject();
        fields.addProperty("value", value(body));
        fields.addProperty("date", date(body));
        int type = type(body);
        if (!DataStore.same(record.get("measurement_type_id"), type)) {
            return Reply.error(422, "measurement_type_id can't change");
        }
        JsonObject updated = c.store.update("measurements", record.get("id").getAsLong(), fields);
        return Reply.ok(Render.response(element(updated)));
    }

    Reply goals(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        List<JsonObject> records = c.store.whereEquals("goals", "patient_id", patient.get("id").getAsLong());
        records.sort(Comparator.comparing((JsonObject g) -> g.get("id").getAsLong()));
        List<JsonObject> elements = new ArrayList<>();
        for (JsonObject goal : records) {
            JsonObject relationships = new JsonObject();
            relationships.add("measurement", Render.relationship("measurement", goal.get("measurement_id")));
            elements.add(Render.element("goal", goal, relationships, "patient_id", "measurement_id"));
        }
        return Reply.ok(Render.response(DataStore.array(elements)));
    }

    static JsonObject element(JsonObject record) {
        JsonObject relationships = new JsonObject();
        relationships.add("patient", Render.relationship("patient", record.get("patient_id")));
        return Render.element("measurement", record, relationships, "patient_id");
    }

    /** A positive number; anything else is refused (422), as the app refuses it. */
    static float value(JsonObject body) {
        JsonElement value = body.get("value");
        if (value == null || value.isJsonNull()) {
            throw new ApiError(422, "value is required");
        }
        float number;
        try {
            number = value.getAsFloat();
        } catch (RuntimeException e) {
            throw new ApiError(422, "value is not a number");
        }
        if (!(number > 0) || Float.isInfinite(number)) {
            throw new ApiError(422, "value must be greater than 0");
        }
        return number;
    }

    static int type(JsonObject body) {
        JsonElement type = body.get("measurement_type_id");
        if (type == null || type.isJsonNull() || !RECORDED_TYPES.contains(type.getAsInt())) {
            throw new ApiError(422, "measurement_type_id is not a recorded type");
        }
        return type.getAsInt();
    }

    /** The ISO date-time the app sends, stored as UTC; a date in the future is refused. */
    static String date(JsonObject body) {
        JsonElement date = body.get("date");
        if (date == null || date.isJsonNull()) {
            throw new ApiError(422, "date is required");
        }
        Instant instant;
        try {
            instant = OffsetDateTime.parse(date.getAsString()).toInstant();
        } catch (DateTimeParseException e) {
            throw new ApiError(422, "date is not an ISO date-time");
        }
        if (instant.isAfter(Instant.now())) {
            throw new ApiError(422, "date is in the future");
        }
        return DataStore.TIMESTAMP.format(instant);
    }
}
