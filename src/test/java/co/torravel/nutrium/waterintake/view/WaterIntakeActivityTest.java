package co.torravel.nutrium.waterintake.view;

import android.content.Intent;

import app.databinding.ActivityWaterIntakeBinding;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.enums.WaterIntake;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WaterIntakeActivityTest {
    static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    /** Opens WaterIntakeActivity as the dashboard's water intake card does (ObserveViewModelCoroutine's WaterIntakeCollector). */
    public static WaterIntakeActivity open(Intent intent) throws InterruptedException {
        WaterIntakeActivity activity = Robolectric.buildActivity(WaterIntakeActivity.class, intent).setup().get();
        AppStart.idle(1500);
        return activity;
    }

    public static Intent screenIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), WaterIntakeActivity.class);
    }

    /** A log of the seed patient kept by the stand-in server, at noon of the given day. */
    public static void serverLog(LocalDate day, double milliliters) {
        JsonObject log = new JsonObject();
        log.addProperty("patient_id", 1);
        log.addProperty("quantity_in_milliliters", milliliters);
        log.addProperty("date", day.atTime(12, 0).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC")).format(SERVER_TIME));
        log.addProperty("uuid", UUID.randomUUID().toString());
        String now = ZonedDateTime.now(ZoneId.of("UTC")).format(SERVER_TIME);
        log.addProperty("created_at", now);
        log.addProperty("updated_at", now);
        StubServer.instance().store().insert("water_intake_logs", log);
    }

    /** How many logs of the seed patient the stand-in server holds for that (local) day. */
    public static int serverLogsOn(LocalDate day) {
        int count = 0;
        for (JsonObject log : StubServer.instance().store().whereEquals("water_intake_logs", "patient_id", 1)) {
            if (ZonedDateTime.parse(log.get("date").getAsString()).withZoneSameInstant(ZoneId.systemDefault()).toLocalDate().equals(day)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void showsTheDaysLogsAgainstTheGoalDayByDay() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        LocalDate today = LocalDate.now();
        LocalDate earlier = today.minusDays(3);
        serverLog(today, 300);
        serverLog(earlier, 200);
        serverLog(earlier, 400);

        WaterIntakeActivity activity = open(screenIntent());
        // the log list syncs with the server and shows the day's logs, one row each
        int todays = serverLogsOn(today);
        AppStart.idleUntil(() -> activity.adapter.getItemCount() == todays, 6000);
        assertEquals(todays, activity.adapter.getItemCount());

        // another day of the chart
        activity.viewModel.selectDate(earlier);
        AppStart.idleUntil(() -> activity.adapter.getItemCount() == serverLogsOn(earlier), 6000);
        assertEquals(serverLogsOn(earlier), activity.adapter.getItemCount());

        // pull to refresh: logs, then the daily goal the professional set (2 to 2.5 l)
        ((ActivityWaterIntakeBinding) activity.binding).onRefresh();
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("SyncWaterIntakeLogsWorker", 8000));
        AppStart.idleUntil(() -> activity.viewModel.waterIntakeState.getValue() != null, 3000);
        assertEquals(WaterIntake.BETWEEN_2_AND_2_5_LITRES, activity.viewModel.waterIntakeState.getValue());
        assertTrue(StubServer.instance().requests().contains("GET /v2/patients/1/water_intake_goals -> 200"));
        // the goal's amount in the volume unit of an en-US device, fl oz, with one decimal
        AppStart.idleUntil(() -> "84.5".equals(activity.binding.amountText.getText().toString()), 3000);
        assertEquals("84.5", activity.binding.amountText.getText().toString());
    }
}
