// Stand-in for the app's REST API (see StubServer): the privacy policy, consent and professional review routes.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.ApiError;
import stubserver.Call;
import stubserver.CoreRoutes;
import stubserver.DataStore;
import stubserver.Reply;
import stubserver.RoutePlugin;
import stubserver.RouteTable;

/**
 * The routes ConsentService, SelsaRoService and TeldeTecApi declare. The signed-in patient (the
 * account's first patient) accepts or declines the privacy policy (the patient's
 * privacy_policy_consented, answered as {"consent": {...}}), grants a consent type (a
 * patient_consents row, answered as {"patient_consent": {...}}) or withdraws it (its rows go,
 * answered with the remaining ones as {"patient_consents": [...]}). A professional review is stored
 * in professional_reviews for the patient's professional; the rating must be 1 to 5 (422 otherwise),
 * and the patient is then no longer offered to review (corporate_wellness_data.can_review_professional).
 */
public final class PreferenceRoutes implements RoutePlugin {

    @Override
    public void install(RouteTable routes, DataStore store) {
        routes.post("/v2/consents/accept_privacy_policy", c -> privacyPolicy(c, true));
        routes.post("/v2/consents/decline_privacy_policy", c -> privacyPolicy(c, false));
        routes.post("/v2/patient_consents/accept", this::acceptConsent);
        routes.post("/v2/patient_consents/remove", this::removeConsent);
        routes.post("/v2/patients/{patient}/professional_reviews", this::createReview);
    }

    /** The signed-in account's patient. */
    static JsonObject signedInPatient(Call c) {
        JsonElement ids = c.account().get("patient_ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw ApiError.forbidden();
        }
        return c.store.require("patients", ids.getAsJsonArray().get(0).getAsLong());
    }

    Reply privacyPolicy(Call c, boolean consented) {
        JsonObject patient = signedInPatient(c);
        JsonObject change = new JsonObject();
        change.addProperty("privacy_policy_consented", consented);
        JsonObject updated = c.store.update("patients", patient.get("id").getAsLong(), change);
        JsonObject consent = new JsonObject();
        consent.add("id", updated.get("id"));
        consent.addProperty("privacy_policy_consented", consented);
        consent.add("created_at", updated.get("created_at"));
        consent.add("updated_at", updated.get("updated_at"));
        JsonObject body = new JsonObject();
        body.add("consent", consent);
        return Reply.ok(body);
    }

    static int consentType(Call c) {
        JsonObject body = c.json();
        if (!body.has("consent_type_id") || body.get("consent_type_id").isJsonNull()) {
            throw ApiError.badRequest("consent_type_id is missing");
        }
        return body.get("consent_type_id").getAsInt();
    }

    Reply acceptConsent(Call c) {
        long patientId = signedInPatient(c).get("id").getAsLong();
        int type = consentType(c);
        JsonObject consent = null;
        for (JsonObject existing : c.store.whereEquals("patient_consents", "patient_id", patientId)) {
            if (DataStore.same(existing.get("consent_type_id"), type)) {
                consent = existing;
            }
        }
        if (consent == null) {
            JsonObject fields = new JsonObject();
            fields.addProperty("patient_id", patientId);
            fields.addProperty("consent_type_id", type);
            consent = c.store.insert("patient_consents", fields);
        }
        JsonObject body = new JsonObject();
        body.add("patient_consent", consent);
        return Reply.ok(body);
    }

    Reply removeConsent(Call c) {
        long patientId = signedInPatient(c).get("id").getAsLong();
        int type = consentType(c);
        JsonArray remaining = new JsonArray();
        for (JsonObject existing : c.store.whereEquals("patient_consents", "patient_id", patientId)) {
            if (DataStore.same(existing.get("consent_type_id"), type)) {
                c.store.delete("patient_consents", existing.get("id").getAsLong());
            } else {
                remaining.add(existing);
            }
        }
        JsonObject body = new JsonObject();
        body.add("patient_consents", remaining);
        return Reply.ok(body);
    }

    Reply createReview(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        JsonObject body = c.json();
        int rating = body.has("rating") && !body.get("rating").isJsonNull() ? body.get("rating").getAsInt() : 0;
        if (rating < 1 || rating > 5) {
            return Reply.error(422, "rating must be between 1 and 5");
        }
        JsonObject fields = new JsonObject();
        fields.add("patient_id", patient.get("id"));
        fields.add("professional_id", patient.get("professional_id"));
        fields.addProperty("rating", rating);
        fields.add("comment", body.get("comment"));
        fields.add("is_public", body.get("is_public"));
        JsonObject review = c.store.insert("professional_reviews", fields);
        // One review per patient: the patient is no longer offered to review the professional.
        JsonElement wellness = patient.get("corporate_wellness_data");
        if (wellness != null && wellness.isJsonObject()) {
            JsonObject offer = wellness.getAsJsonObject().deepCopy();
            offer.addProperty("can_review_professional", false);
            JsonObject change = new JsonObject();
            change.add("corporate_wellness_data", offer);
            c.store.update("patients", patient.get("id").getAsLong(), change);
        }
        JsonObject answer = new JsonObject();
        answer.add("professional_review", review);
        return Reply.created(answer);
    }
}
