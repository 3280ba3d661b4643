// Stand-in for the app's REST API (see StubServer): the appointment routes.
package stubserver.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.ApiError;
import stubserver.Call;
import stubserver.CoreRoutes;
import stubserver.DataStore;
import stubserver.Render;
import stubserver.Reply;
import stubserver.RouteTable;
import stubserver.RoutePlugin;

/**
 * The routes the appointment services declare: a patient's appointments (PatientService,
 * Retrofit 1), confirming and cancelling one (PatientService and AppointmentService), and a
 * professional's appointments paged by begin date (ProfessionalAppointmentsService). Appointments
 * and their payment requests come from the seed tables "appointments" and "payment_requests";
 * confirming and cancelling change the stored scheduling status.
 */
public final class AppointmentRoutes implements RoutePlugin {
    /** SchedulingStatus codes. */
    public static final int CONFIRMED = 0;
    public static final int CANCELED = 2;
    /** AppointmentStatus.DELETED. */
    public static final int DELETED = 2;

    @Override
    public void install(RouteTable routes, DataStore store) {
        routes.get("/v2/patients/{patient}/appointments", this::patientAppointments);
        routes.patch("/v2/patients/{patient}/appointments/{appointment}/confirm", c -> changeStatus(c, CONFIRMED));
        routes.patch("/v2/patients/{patient}/appointments/{appointment}/cancel", c -> changeStatus(c, CANCELED));
        routes.get("/v2/professionals/{professional_id}/appointments", this::professionalAppointments);
    }

    Reply patientAppointments(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        List<JsonObject> elements = new ArrayList<>();
        for (JsonObject appointment : c.store.whereEquals("appointments", "patient_id", patient.get("id").getAsLong())) {
            if (!DataStore.same(appointment.get("status"), DELETED)) {
                elements.add(element(c, appointment));
            }
        }
        return Reply.ok(Render.response(DataStore.array(elements)));
    }

    Reply changeStatus(Call c, int schedulingStatus) {
        JsonObject patient = CoreRoutes.patientOf(c);
        JsonObject appointment = c.store.require("appointments", c.pathLong("appointment"));
        if (!DataStore.same(appointment.get("patient_id"), patient.get("id").getAsLong())) {
            throw ApiError.notFound("appointments " + c.pathLong("appointment"));
        }
        if (DataStore.same(appointment.get("scheduling_status_id"), CANCELED)) {
            // A canceled appointment can be neither confirmed nor canceled again.
            return Reply.error(422, "appointment is canceled");
        }
        if (schedulingStatus == CANCELED) {
            JsonObject payment = paymentOf(c, appointment);
            if (payment != null && !payment.get("expires_at").isJsonNull()) {
                return Reply.error(422, "appointment can't be canceled");
            }
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("scheduling_status_id", schedulingStatus);
        JsonObject updated = c.store.update("appointments", appointment.get("id").getAsLong(), fields);
        return Reply.ok(Render.response(element(c, updated)));
    }

    Reply professionalAppointments(Call c) {
        long professionalId = c.pathLong("professional_id");
        if (!DataStore.same(c.account().get("professional_id"), professionalId)) {
            throw ApiError.forbidden();
        }
        boolean notCanceled = "true".equals(c.query("not_canceled"));
        boolean active = "true".equals(c.query("active"));
        boolean ascending = !"desc".equals(c.query("order_direction"));
        Date after = date(c.query("after"));
        Date before = date(c.query("before"));
        int limit = c.queryInt("limit", CoreRoutes.DEFAULT_PAGE_SIZE);
        List<JsonObject> appointments = c.store.where("appointments", a ->
            DataStore.same(a.get("professional_id"), professionalId)
                && !(active && DataStore.same(a.get("status"), DELETED))
                && !(notCanceled && DataStore.same(a.get("scheduling_status_id"), CANCELED))
                // from "after" on: the app replaces its rows that begin at or after that date with the answer
                && (after == null || !begin(a).before(after))
                && (before == null || begin(a).before(before)));
        Comparator<JsonObject> byBegin = Comparator.comparing(AppointmentRoutes::begin);
        appointments.sort(ascending ? byBegin : byBegin.reversed());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject appointment : appointments.subList(0, Math.min(limit, appointments.size()))) {
            JsonObject flat = attributes(c, appointment);
            flat.add("id", appointment.get("id"));
            flat.add("created_at", appointment.get("created_at"));
            flat.add("updated_at", appointment.get("updated_at"));
            JsonObject patient = c.store.find("patients", appointment.get("patient_id").getAsLong());
            if (patient != null) {
                JsonObject basePatient = new JsonObject();
                basePatient.add("id", patient.get("id"));
                basePatient.add("name", patient.get("name"));
                basePatient.add("email", patient.get("email"));
                basePatient.add("gender", patient.get("gender"));
                basePatient.add("birthdate", patient.get("birthdate"));
                basePatient.add("phone_number", patient.get("phone_number"));
                basePatient.add("workplace_id", patient.get("workplace_id"));
                basePatient.add("country_of_residence_to_string", patient.get("country_of_residence"));
                // Like the real API, a patient without a picture gets the fallback avatar's URL.
                JsonElement avatar = patient.get("avatar_url");
                String host = c.header("Host");
                basePatient.addProperty("avatar_url_with_host", "http://" + (host == null ? "127.0.0.1" : host)
                    + (avatar == null || avatar.isJsonNull() ? "/avatars/fallback.png" : avatar.getAsString()));
                flat.add("patient", basePatient);
            }
            page.add(flat);
        }
        JsonObject meta = new JsonObject();
        // count is the number of pages (AppointmentsPage's totalPages); this is page 1 of them
        meta.addProperty("count", (appointments.size() + Math.max(1, limit) - 1) / Math.max(1, limit));
        meta.addProperty("limit", limit);
        meta.addProperty("page", 1);
        JsonObject answer = new JsonObject();
        answer.add("appointments", DataStore.array(page));
        answer.add("meta", meta);
        return Reply.ok(answer);
    }

    /** The appointment as AppointmentAttributes reads it, inside a RestElement. */
    static JsonObject element(Call c, JsonObject appointment) {
        JsonObject attributes = attributes(c, appointment);
        attributes.add("id", appointment.get("id"));
        attributes.add("created_at", appointment.get("created_at"));
        attributes.add("updated_at", appointment.get("updated_at"));
        return Render.element("appointments", attributes, null);
    }

    /** The appointment fields with the workplace ({id, name}) and payment request nested. */
    static JsonObject attributes(Call c, JsonObject appointment) {
        JsonObject attributes = Render.flat(appointment, "id", "patient_id", "professional_id", "workplace_id", "created_at", "updated_at");
        JsonElement workplaceId = appointment.get("workplace_id");
        if (workplaceId != null && !workplaceId.isJsonNull()) {
            JsonObject workplace = c.store.find("workplaces", workplaceId.getAsLong());
            if (workplace != null) {
                JsonObject nested = new JsonObject();
                nested.add("id", workplace.get("id"));
                nested.add("name", workplace.get("name"));
                attributes.add("workplace", nested);
            }
        }
        JsonObject payment = paymentOf(c, appointment);
        if (payment != null) {
            attributes.add("payment_request", Render.flat(payment, "appointment_id"));
        }
        return attributes;
    }

    static JsonObject paymentOf(Call c, JsonObject appointment) {
        List<JsonObject> payments = c.store.whereEquals("payment_requests", "appointment_id", appointment.get("id").getAsLong());
        return payments.isEmpty() ? null : payments.get(0);
    }

    static Date begin(JsonObject appointment) {
        return Date.from(OffsetDateTime.parse(appointment.get("begin_date").getAsString()).toInstant());
    }

    /**
     * A date query as Retrofit sends a java.util.Date (its toString, in English), or ISO-8601; null
     * when absent or unreadable.
     */
    static Date date(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return Date.from(OffsetDateTime.parse(value).toInstant());
        } catch (RuntimeException notIso) {
            try {
                return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(value);
            } catch (ParseException unreadable) {
                return null;
            }
        }
    }
}
