// Stand-in for the app's REST API (see StubServer): the water intake goal route (the water log routes are in CoreRoutes).
package stubserver.routes;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.Call;
import stubserver.CoreRoutes;
import stubserver.DataStore;
import stubserver.Render;
import stubserver.Reply;
import stubserver.RoutePlugin;
import stubserver.RouteTable;

/**
 * The route WaterIntakeGoalService declares: a patient's daily water intake goals (table
 * water_intake_goals: patient_id, start_date, end_date (null while in force), water_intake_id, the
 * WaterIntake code). The goals are set by the professional; loaded from
 * resources/stubserver/water_intake_seed.json when the store has none.
 */
public final class WaterIntakeRoutes implements RoutePlugin {
    public static final String SEED_RESOURCE = "/stubserver/water_intake_seed.json";

    @Override
    public void install(RouteTable routes, DataStore store) {
        if (store.all("water_intake_goals").isEmpty()) {
            try (InputStream in = WaterIntakeRoutes.class.getResourceAsStream(SEED_RESOURCE)) {
                if (in != null) {
                    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        store.seed(reader);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("water intake seed unreadable", e);
            }
        }
        routes.get("/v2/patients/{patient}/water_intake_goals", this::goals);
    }

    /** The patient's goals, oldest first, as RestElements of type water_intake_goal. */
    Reply goals(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        List<JsonObject> records = c.store.whereEquals("water_intake_goals", "patient_id", patient.get("id").getAsLong());
        records.sort(Comparator.comparing((JsonObject g) -> g.get("start_date").getAsString())
                .thenComparing(g -> g.get("id").getAsLong()));
        List<JsonObject> elements = new ArrayList<>();
        for (JsonObject goal : records) {
            JsonObject relationships = new JsonObject();
            relationships.add("patient", Render.relationship("patient", goal.get("patient_id")));
            elements.add(Render.element("water_intake_goal", goal, relationships, "patient_id"));
        }
        return Reply.ok(Render.response(DataStore.array(elements)));
    }
}
