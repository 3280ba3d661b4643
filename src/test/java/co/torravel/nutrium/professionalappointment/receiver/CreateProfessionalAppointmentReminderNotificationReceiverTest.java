/*
 * Drives a professional's appointment reminder from start to finish. The test inserts into the
 * stub server an appointment that begins an hour after a nearby minute. It selects the dashboard's
 * Appointments entry until that appointment is in the local database, then runs the scheduling
 * worker directly. It finds the alarm whose pending intent carries the appointment id and checks
 * that it fires at that minute. Finally it waits for the real clock to reach the minute, sends the
 * alarm and expects the reminder notification.
 */
package co.torravel.nutrium.professionalappointment.receiver;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.ListenableWorker;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.enums.MenuItem;
import co.torravel.nutrium.measurement.worker.RunWorker;
import co.torravel.nutrium.professionalappointment.worker.ScheduleProfessionalAppointmentNotificationsWorker;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The professional's appointment reminder: with the upcoming appointments stored (the Appointments
 * tab), ScheduleProfessionalAppointmentNotificationsWorker sets an exact alarm an hour before each,
 * and the alarm posts the reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateProfessionalAppointmentReminderNotificationReceiverTest {

    @Test
    public void reminderIsSetAnHourBeforeAndPosted() throws Exception {
        HostWork.freshWorkManager();
        // Lets the shadowed AlarmManager report that exact alarms may be set.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Intent dashboard = AppStart.signInAsProfessional();
        // An appointment of the seed's patient 2 that begins an hour after a minute about a minute from now.
        LocalDateTime fire = LocalDateTime.now().plusSeconds(95).truncatedTo(ChronoUnit.MINUTES);
        // The xxx offset pattern writes the zone as +hh:mm and never as Z, so UTC prints +00:00.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
        // deepCopy leaves the stored seed row untouched while its copy receives new dates.
        JsonObject fields = StubServer.instance().store().find("appointments", 4).deepCopy();
        fields.addProperty("begin_date", fire.plusHours(1).atZone(ZoneId.systemDefault()).format(format));
        fields.addProperty("end_date", fire.plusHours(2).atZone(ZoneId.systemDefault()).format(format));
        // The id from the inserted row is the value that the alarm's extra and the notification id
        // are matched against.
        long id = StubServer.instance().store().insert("appointments", fields).get("id").getAsLong();

        ProfessionalDashboardActivity activity = Robolectric.buildActivity(ProfessionalDashboardActivity.class, dashboard).setup().get();
        AppStart.idle(1000);
        activity.dashboardPresenter.drawer.setSelection(MenuItem.APPOINTMENTS.key, true);
        Application app = HostWork.app();
        // Polls up to 6 s for the new appointment to reach the local database before any
        // scheduling is checked.
        assertTrue(AppStart.idleUntil(() -> app.getDaoSession().appointmentDao.load(id) != null, 6000));
        // The dashboard's own pass (ReloadApplicationNotificationsWorker) is over; the daily work that
        // EnsurePeriodicSyncOfProfessionalEntitiesUseCase enqueues sets the alarms again.
        HostWork.awaitFinished("ReloadApplicationNotificationsWorker", 8000);
        // Runs the worker directly after the dashboard's pass has finished, so the alarms
        // inspected next come from this run.
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(ScheduleProfessionalAppointmentNotificationsWorker.class));
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Skips alarms without a pending intent and picks the one whose saved intent's
        // appointment_id extra equals the new id; -1 is the default for intents lacking that
        // extra, so they never match.
        ScheduledAlarm alarm = shadowOf(alarms).getScheduledAlarms().stream().filter(a -> a.operation != null
                && shadowOf(a.operation).getSavedIntent().getLongExtra("appointment_id", -1) == id).findFirst().orElse(null);
        assertNotNull(alarm);
        // The trigger time must be the alarm minute itself in epoch milliseconds in the device
        // zone, exactly an hour before begin_date.
        assertEquals(fire.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime);

        // The alarm goes off in its minute.
        while (LocalDateTime.now().isBefore(fire)) {
            Thread.sleep(200);
        }
        alarm.operation.send();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The reminder is looked up by the professional_appointments tag and an id equal to the
        // appointment id plus a fixed offset, polling for up to 8 s.
        assertTrue(AppStart.idleUntil(() -> shadowOf(notifications).getNotification("professional_appointments", (int) id + 220413) != null, 8000));
    }
}
