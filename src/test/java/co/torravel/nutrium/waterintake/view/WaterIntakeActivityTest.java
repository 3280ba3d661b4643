package co.torravel.nutrium.waterintake.view;

import android.content.Intent;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Dump;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class WaterIntakeActivityTest {

    /** Opens WaterIntakeActivity as the dashboard's water intake card does (ObserveViewModelCoroutine's WaterIntakeCollector). */
    static WaterIntakeActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterIntakeActivity.class);
        WaterIntakeActivity activity = Robolectric.buildActivity(WaterIntakeActivity.class, intent).setup().get();
        AppStart.idle(1500);
        return activity;
    }

    /** A log of the seed patient kept by the stand-in server, at noon of the given day. */
    static void serverLog(LocalDate day, double milliliters) {
        JsonObject log = new JsonObject();
        log.addProperty("patient_id", 1);
        log.addProperty("quantity_in_milliliters", milliliters);
        log.addProperty("date", day.atTime(12, 0).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
        log.addProperty("uuid", java.util.UUID.randomUUID().toString());
        String now = ZonedDateTime.now(ZoneId.of("UTC")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        log.addProperty("created_at", now);
        log.addProperty("updated_at", now);
        stubserver.StubServer.instance().store().insert("water_intake_logs", log);
    }

    @Test
    public void showsTheDaysLogsAndMovesDayByDay() throws Exception {
        Intent dashboard = AppStart.signInAsPatient();
        assertNotNull(dashboard);
        LocalDate today = LocalDate.now();
        serverLog(today, 300);
        LocalDate earlier = today.minusDays(3);
        serverLog(earlier, 200);
        serverLog(earlier, 400);
        WaterIntakeActivity activity = open();
        AppStart.idleUntil(() -> activity.adapter.getItemCount() == 1, 6000);
        Dump.tree(activity.getWindow().getDecorView(), "");
        System.out.println("REQ " + stubserver.StubServer.instance().requests());
        System.out.println("ITEMS " + activity.adapter.getItemCount() + " chart " + activity.viewModel.waterIntakeList.getValue());
        assertEquals(1, activity.adapter.getItemCount());

        activity.viewModel.selectDate(earlier);
        AppStart.idleUntil(() -> activity.adapter.getItemCount() == 2, 6000);
        Dump.tree(activity.getWindow().getDecorView(), "");
        assertEquals(2, activity.adapter.getItemCount());

        // pull to refresh: syncs logs and goals
        ((app.databinding.ActivityWaterIntakeBinding) activity.binding).onRefresh();
        AppStart.idle(4000);
        System.out.println("REQ2 " + stubserver.StubServer.instance().requests());
        System.out.println("WORK " + androidx.work.WorkManager.getInstance(activity).getWorkInfosForUniqueWork("SyncWaterIntakeLogsWorker").get());
        System.out.println("GOAL " + activity.viewModel.waterIntakeState.getValue());
        Dump.tree(activity.getWindow().getDecorView(), "");
    }
}
