// Stand-in for the app's REST API (see StubServer): the device (push token) routes.
package stubserver.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import stubserver.ApiError;
import stubserver.Call;
import stubserver.CoreRoutes;
import stubserver.DataStore;
import stubserver.Reply;
import stubserver.RoutePlugin;
import stubserver.RouteTable;

/**
 * The routes DeviceService declares: registering this device's push (FCM) registration token for
 * the signed-in patient or professional. Devices are kept in the "devices" table, one record per
 * registration token: registering a known token again updates that record (its owner, app and
 * system versions) instead of adding a second one. The answer is the stored device in the
 * DeviceRegistrationRequest fields.
 */
public final class DeviceRoutes implements RoutePlugin {
    /** OperatingSystem codes the app sends (0 = Android, 1 = iOS). */
    public static final int ANDROID = 0;
    public static final int IOS = 1;

    @Override
    public void install(RouteTable routes, DataStore store) {
        routes.post("/v2/patients/{patient}/devices", this::createPatientDevice);
        routes.post("/v2/professionals/{professional}/devices", this::createProfessionalDevice);
    }

    Reply createPatientDevice(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        long patientId = patient.get("id").getAsLong();
        // Only the patient's own account registers the patient's devices (a professional who may
        // see the patient may not).
        if (!DataStore.contains(c.account(), "patient_ids", patientId)) {
            throw ApiError.forbidden();
        }
        return register(c, "patient_id", patientId);
    }

    Reply createProfessionalDevice(Call c) {
        long professionalId = c.pathLong("professional");
        c.store.require("professionals", professionalId);
        JsonElement own = c.account().get("professional_id");
        if (own == null || own.isJsonNull() || own.getAsLong() != professionalId) {
            throw ApiError.forbidden();
        }
        return register(c, "professional_id", professionalId);
    }

    Reply register(Call c, String ownerField, long ownerId) {
        JsonObject body = c.json();
        String token = string(body, "registration_token");
        if (token == null || token.trim().isEmpty()) {
            throw ApiError.badRequest("registration_token can't be blank");
        }
        int operatingSystem = body.has("operating_system_id") && !body.get("operating_system_id").isJsonNull()
                ? body.get("operating_system_id").getAsInt() : -1;
        if (operatingSystem != ANDROID && operatingSystem != IOS) {
            throw ApiError.badRequest("operating_system_id is not included in the list");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("registration_token", token);
        fields.addProperty("operating_system_id", operatingSystem);
        fields.addProperty("name", string(body, "name"));
        fields.addProperty("app_version", string(body, "app_version"));
        fields.addProperty("operating_system_version", string(body, "operating_system_version"));
        JsonElement signInMethod = body.get("sign_in_method_id");
        fields.add("sign_in_method_id", signInMethod == null ? com.google.gson.JsonNull.INSTANCE : signInMethod);
        // A token belongs to one user at a time: the new owner replaces the old one.
        fields.add("patient_id", com.google.gson.JsonNull.INSTANCE);
        fields.add("professional_id", com.google.gson.JsonNull.INSTANCE);
        fields.addProperty(ownerField, ownerId);

        List<JsonObject> known = c.store.whereEquals("devices", "registration_token", token);
        if (!known.isEmpty()) {
            JsonObject updated = c.store.update("devices", known.get(0).get("id").getAsLong(), fields);
            return Reply.ok(answer(updated));
        }
        return Reply.created(answer(c.store.insert("devices", fields)));
    }

    static JsonObject answer(JsonObject device) {
        JsonObject answer = new JsonObject();
        for (String key : new String[] {"registration_token", "operating_system_id", "name", "app_version",
                "operating_system_version", "sign_in_method_id"}) {
            if (device.has(key)) {
                answer.add(key, device.get(key));
            }
        }
        return answer;
    }

    static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
