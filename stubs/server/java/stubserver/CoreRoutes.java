// Stand-in for the app's REST API (see StubServer): sign-in, sessions, the current account,
// patient and professional, and the network layer's own routes (workplaces, tags, water logs).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The routes of the network layer (AuthService, patient and professional services, the patients,
 * workplaces and tags sync, water intake logs). Each other feature adds its own RoutePlugin.
 */
public final class CoreRoutes implements RoutePlugin {

    public static final int DEFAULT_PAGE_SIZE = 20;

    @Override
    public void install(RouteTable routes, DataStore store) {
        routes.publicRoute("POST", "/auth/sign_in", this::signIn);
        routes.publicRoute("POST", "/auth/google_sign_in", this::googleSignIn);
        routes.publicRoute("POST", "/auth/refresh", this::refresh);

        routes.publicRoute("GET", "/avatars/{name}", CoreRoutes::avatarImage);
        routes.get("/v2/patients/{patient}", c -> Reply.ok(Render.response(patientElement(c, patientOf(c)))));
        routes.get("/v2/patients/{patient}/general_show", c -> Reply.ok(Render.response(patientFlat(c, patientOf(c)))));
        routes.patch("/v2/patients/{patient}/edit_avatar", this::editAvatar);
        routes.get("/v2/patients", this::patients);
        routes.get("/v2/patients/{patient}/professionals", this::professionalsOfPatient);
        routes.get("/v2/professionals/{professional}", this::professional);
        routes.get("/v2/workplaces", c -> Reply.ok(Render.page("workplaces",
                c.store.whereEquals("workplaces", "professional_id", professionalId(c)),
                c.queryInt("page", 1), DEFAULT_PAGE_SIZE)));
        routes.get("/v2/tags", c -> Reply.ok(Render.page("tags",
                c.store.whereEquals("tags", "professional_id", professionalId(c)),
                c.queryInt("page", 1), DEFAULT_PAGE_SIZE)));

        routes.post("/v2/patients/{patient}/water_intake_logs", this::createWaterLog);
        routes.patch("/v2/patients/{patient}/water_intake_logs/{water_intake_log}", this::updateWaterLog);
        routes.delete("/v2/patients/{patient}/water_intake_logs/{water_intake_log}", this::deleteWaterLog);
        routes.post("/v2/patients/{patient}/water_intake_logs/sync", this::syncWaterLogs);
    }

    // ---- sign-in and sessions ------------------------------------------------------------------

    private Reply signIn(Call c) {
        String token = c.form("authentication_token");
        List<JsonObject> matches;
        if (token != null && !token.isEmpty()) {
            matches = c.store.whereEquals("accounts", "authentication_token", token);
        } else {
            String email = c.form("email");
            String password = c.form("password");
            matches = c.store.where("accounts", a -> email != null && password != null
                    && email.trim().equalsIgnoreCase(a.get("email").getAsString())
                    && DataStore.same(a.get("password"), password));
        }
        return signedIn(c, matches);
    }

    private Reply googleSignIn(Call c) {
        String idToken = c.form("google_id_token");
        return signedIn(c, idToken == null ? new ArrayList<>() : c.store.whereEquals("accounts", "google_id_token", idToken));
    }

    private Reply refresh(Call c) {
        DataStore.Session session = c.store.refresh(c.header("uid"), c.header("refresh-token"));
        if (session == null) {
            return Reply.error(401, "Invalid refresh token.");
        }
        return StubServer.sessionHeaders(Reply.ok(Render.response(accountElement(c.store.accountOf(session)))), session);
    }

    private Reply signedIn(Call c, List<JsonObject> matches) {
        if (matches.isEmpty()) {
            return Reply.error(401, "Invalid login credentials. Please try again.");
        }
        JsonObject account = matches.get(0);
        DataStore.Session session = c.store.openSession(account);
        return StubServer.sessionHeaders(Reply.ok(Render.response(accountElement(account))), session);
    }

    static JsonObject accountElement(JsonObject account) {
        JsonObject relationships = new JsonObject();
        relationships.add("patients", Render.relationships("patients", account.get("patient_ids")));
        relationships.add("professional", Render.relationship("professionals", account.get("professional_id")));
        return Render.element("accounts", account, relationships,
                "password", "authentication_token", "google_id_token", "patient_ids", "professional_id", "user_type");
    }

    // ---- who may see what ----------------------------------------------------------------------

    /** The professional id of the signed-in account; 403 for a patient account. */
    static long professionalId(Call c) {
        JsonElement id = c.account().get("professional_id");
        if (id == null || id.isJsonNull()) {
            throw ApiError.forbidden();
        }
        return id.getAsLong();
    }

    /** Whether the signed-in account is the patient or the patient's professional. */
    public static boolean canSee(Call c, JsonObject patient) {
        JsonObject account = c.account();
        if (DataStore.contains(account, "patient_ids", patient.get("id").getAsLong())) {
            return true;
        }
        JsonElement professional = account.get("professional_id");
        return professional != null && !professional.isJsonNull()
                && DataStore.same(patient.get("professional_id"), professional.getAsLong());
    }

    /** The {patient} of the path, if the signed-in account may see it (404 / 403 otherwise). */
    public static JsonObject patientOf(Call c) {
        JsonObject patient = c.store.require("patients", c.pathLong("patient"));
        if (!canSee(c, patient)) {
            throw ApiError.forbidden();
        }
        return patient;
    }

    // ---- patients and professionals ------------------------------------------------------------

    static String host(Call c) {
        String host = c.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host);
    }

    /** The patient as PatientRestAttributes reads it (GET /v2/patients/{patient}). */
    static JsonObject patientElement(Call c, JsonObject patient) {
        JsonObject attributes = Render.flat(patient, "professional_id", "tag_ids", "workplace_id", "country_id", "email");
        attributes.add("zipCode", patient.get("zip_code"));
        attributes.add("country_of_residence_to_string", patient.get("country_of_residence"));
        attributes.addProperty("avatar_url_with_host", avatarWithHost(c, patient));
        attributes.addProperty("has_fallback_avatar", !patient.has("avatar_url") || patient.get("avatar_url").isJsonNull());
        JsonElement countryId = patient.get("country_id");
        attributes.add("country", countryId == null || countryId.isJsonNull() ? null : c.store.find("countries", countryId.getAsLong()));
        attributes.add("patient_consents", DataStore.array(c.store.whereEquals("patient_consents", "patient_id", patient.get("id").getAsLong())));
        JsonObject relationships = new JsonObject();
        relationships.add("professional", Render.relationship("professionals", patient.get("professional_id")));
        return Render.element("patients", attributes, relationships);
    }

    /** The patient as PatientResponse reads it (patients list, general_show, avatar upload). */
    static JsonObject patientFlat(Call c, JsonObject patient) {
        JsonObject flat = Render.flat(patient, "tag_ids", "professional_id");
        flat.addProperty("avatar_url_with_host", avatarWithHost(c, patient));
        List<JsonObject> tags = new ArrayList<>();
        JsonElement tagIds = patient.get("tag_ids");
        if (tagIds != null && tagIds.isJsonArray()) {
            for (JsonElement id : tagIds.getAsJsonArray()) {
                JsonObject tag = c.store.find("tags", id.getAsLong());
                if (tag != null) {
                    tags.add(tag);
                }
            }
        }
        flat.add("tags", DataStore.array(tags));
        return flat;
    }

    /** The fallback avatar (one solid square) that avatar URLs without an upload point at. */
    private static Reply avatarImage(Call c) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, 0x4A90D9);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return Reply.bytes("image/png", png.toByteArray());
    }

    public static String avatarWithHost(Call c, JsonObject patient) {
        JsonElement avatar = patient.get("avatar_url");
        // Like the real API, a patient without a picture gets the URL of the fallback avatar
        // (has_fallback_avatar tells the app which one it is).
        return host(c) + (avatar == null || avatar.isJsonNull() ? "/avatars/fallback.png" : avatar.getAsString());
    }

    private Reply patients(Call c) {
        long professional = professionalId(c);
        String search = c.query("search");
        String needle = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = c.store.where("patients", p -> DataStore.same(p.get("professional_id"), professional)
                && (needle.isEmpty() || p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle)));
        List<JsonObject> shaped = new ArrayList<>();
        for (JsonObject patient : found) {
            shaped.add(patientFlat(c, patient));
        }
        return Reply.ok(Render.page("patients", shaped, c.queryInt("page", 1), c.queryInt("limit", DEFAULT_PAGE_SIZE)));
    }

    private Reply editAvatar(Call c) {
        JsonObject patient = patientOf(c);
        Call.Part image = null;
        for (Call.Part part : c.parts()) {
            if (part.content.length > 0) {
                image = part;
            }
        }
        if (image == null) {
            throw ApiError.badRequest("no image part");
        }
        String name = image.filename == null ? "avatar" : image.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        JsonObject change = new JsonObject();
        change.addProperty("avatar_url", "/uploads/patients/" + patient.get("id").getAsLong() + "/" + name);
        change.addProperty("avatar_size", image.content.length);
        JsonObject updated = c.store.update("patients", patient.get("id").getAsLong(), change);
        return Reply.ok(StubServer.wrap("patient", patientFlat(c, updated)));
    }

    static JsonObject professionalFlat(JsonObject professional) {
        JsonObject flat = Render.flat(professional, "conversations_enabled", "display_meal_analysis_to_patients", "country_of_residence",
                "appointment_notification_settings");
        flat.add("country_of_residence_to_string", professional.get("country_of_residence"));
        if (!professional.has("avatar_url") || professional.get("avatar_url").isJsonNull()) {
            // The app always prefixes the server address to a professional's avatar path.
            flat.addProperty("avatar_url", "/avatars/fallback.png");
        }
        JsonObject setting = new JsonObject();
        setting.add("conversations_enabled", professional.get("conversations_enabled"));
        setting.add("display_meal_analysis_to_patients", professional.get("display_meal_analysis_to_patients"));
        // The professional's own reminder settings (how long before an appointment), as stored.
        JsonArray notificationSettings = new JsonArray();
        JsonElement stored = professional.get("appointment_notification_settings");
        if (stored != null && stored.isJsonArray()) {
            for (JsonElement notificationSetting : stored.getAsJsonArray()) {
                notificationSettings.add(Render.element("appointment_notification_settings", notificationSetting.getAsJsonObject(), null));
            }
        }
        setting.add("appointment_notification_settings", notificationSettings);
        JsonObject settingRecord = new JsonObject();
        settingRecord.add("id", professional.get("id"));
        for (String key : setting.keySet()) {
            settingRecord.add(key, setting.get(key));
        }
        flat.add("professional_setting", Render.element("professional_settings", settingRecord, null));
        return flat;
    }

    private Reply professional(Call c) {
        JsonObject professional = c.store.require("professionals", c.pathLong("professional"));
        JsonObject account = c.account();
        boolean own = DataStore.same(account.get("professional_id"), professional.get("id").getAsLong());
        boolean ofPatient = false;
        JsonElement patientIds = account.get("patient_ids");
        if (patientIds != null && patientIds.isJsonArray()) {
            for (JsonElement id : patientIds.getAsJsonArray()) {
                JsonObject patient = c.store.find("patients", id.getAsLong());
                ofPatient |= patient != null && DataStore.same(patient.get("professional_id"), professional.get("id").getAsLong());
            }
        }
        if (!own && !ofPatient) {
            throw ApiError.forbidden();
        }
        return Reply.ok(StubServer.wrap("professional", professionalFlat(professional)));
    }

    private Reply professionalsOfPatient(Call c) {
        JsonObject patient = patientOf(c);
        JsonArray data = new JsonArray();
        JsonElement professionalId = patient.get("professional_id");
        if (professionalId != null && !professionalId.isJsonNull()) {
            JsonObject professional = c.store.find("professionals", professionalId.getAsLong());
            if (professional != null) {
                data.add(Render.element("professionals", professionalFlat(professional), null));
            }
        }
        return Reply.ok(Render.response(data));
    }

    // ---- water intake logs ---------------------------------------------------------------------

    static JsonObject waterLogElement(JsonObject log) {
        JsonObject relationships = new JsonObject();
        JsonObject patient = new JsonObject();
        patient.add("id", log.get("patient_id"));
        patient.addProperty("type", "patients");
        relationships.add("patient", patient);
        return Render.element("water_intake_logs", log, relationships, "patient_id", "deleted");
    }

    private static JsonObject waterFields(JsonObject body) {
        JsonObject fields = new JsonObject();
        for (String key : new String[]{"quantity_in_milliliters", "date", "uuid"}) {
            if (body.has(key)) {
                fields.add(key, body.get(key));
            }
        }
        return fields;
    }

    private JsonObject waterLogOf(Call c, long patientId) {
        JsonObject log = c.store.require("water_intake_logs", c.pathLong("water_intake_log"));
        if (!DataStore.same(log.get("patient_id"), patientId)) {
            throw ApiError.notFound("water_intake_logs " + log.get("id"));
        }
        return log;
    }

    private Reply createWaterLog(Call c) {
        long patientId = patientOf(c).get("id").getAsLong();
        JsonObject fields = waterFields(c.json());
        if (!fields.has("quantity_in_milliliters") || !fields.has("date")) {
            throw ApiError.badRequest("quantity_in_milliliters and date are required");
        }
        fields.addProperty("patient_id", patientId);
        return Reply.created(Render.response(waterLogElement(c.store.insert("water_intake_logs", fields))));
    }

    private Reply updateWaterLog(Call c) {
        long patientId = patientOf(c).get("id").getAsLong();
        JsonObject log = waterLogOf(c, patientId);
        JsonObject updated = c.store.update("water_intake_logs", log.get("id").getAsLong(), waterFields(c.json()));
        return Reply.ok(Render.response(waterLogElement(updated)));
    }

    private Reply deleteWaterLog(Call c) {
        long patientId = patientOf(c).get("id").getAsLong();
        JsonObject log = waterLogOf(c, patientId);
        c.store.delete("water_intake_logs", log.get("id").getAsLong());
        // The answer is the log as deleted (deleted_at set), as the app removes its copy by it.
        log.addProperty("deleted_at", DataStore.TIMESTAMP.format(java.time.Instant.now()));
        return Reply.ok(Render.response(waterLogElement(log)));
    }

    /**
     * Applies each entry (by id, else by uuid; deleted removes it; unknown ones are created) and
     * answers the patient's logs updated after after_updated_at (all without it).
     */
    private Reply syncWaterLogs(Call c) {
        long patientId = patientOf(c).get("id").getAsLong();
        JsonObject body = c.json();
        JsonArray entries = body.has("water_intake_logs") && body.get("water_intake_logs").isJsonArray()
                ? body.getAsJsonArray("water_intake_logs") : new JsonArray();
        for (JsonElement item : entries) {
            JsonObject entry = item.getAsJsonObject();
            JsonObject existing = null;
            if (entry.has("id") && !entry.get("id").isJsonNull()) {
                existing = c.store.find("water_intake_logs", entry.get("id").getAsLong());
            } else if (entry.has("uuid") && !entry.get("uuid").isJsonNull()) {
                List<JsonObject> same = c.store.whereEquals("water_intake_logs", "uuid", entry.get("uuid").getAsString());
                existing = same.isEmpty() ? null : same.get(0);
            }
            if (existing != null && !DataStore.same(existing.get("patient_id"), patientId)) {
                throw ApiError.forbidden();
            }
            boolean deleted = entry.has("deleted") && entry.get("deleted").getAsBoolean();
            if (deleted) {
                if (existing != null) {
                    c.store.delete("water_intake_logs", existing.get("id").getAsLong());
                }
            } else if (existing != null) {
                c.store.update("water_intake_logs", existing.get("id").getAsLong(), waterFields(entry));
            } else {
                JsonObject fields = waterFields(entry);
                fields.addProperty("patient_id", patientId);
                c.store.insert("water_intake_logs", fields);
            }
        }
        String after = body.has("after_updated_at") && !body.get("after_updated_at").isJsonNull()
                ? body.get("after_updated_at").getAsString() : null;
        JsonArray data = new JsonArray();
        for (JsonObject log : c.store.whereEquals("water_intake_logs", "patient_id", patientId)) {
            if (after == null || log.get("updated_at").getAsString().compareTo(after) > 0) {
                data.add(waterLogElement(log));
            }
        }
        return Reply.ok(Render.response(data));
    }
}
