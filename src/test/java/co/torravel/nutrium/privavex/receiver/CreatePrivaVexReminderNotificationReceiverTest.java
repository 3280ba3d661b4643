package co.torravel.nutrium.privavex.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.ListenableWorker;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivityTest;
import co.torravel.nutrium.measurement.worker.RunWorker;
import co.torravel.nutrium.privavex.worker.SchedulePrivaVexReminderNotificationsWorker;
import co.torravel.nutrium.privavex.worker.SyncPrivaVexWorker;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The food diary reminders: SchedulePrivaVexReminderNotificationsWorker sets an alarm half an hour
 * after each meal of the patient's plan in the coming week; the alarm's receiver posts the reminder
 * in the minute it was set for, and the reminder's tap opens the food diaries.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePrivaVexReminderNotificationReceiverTest {

    private static List<ScheduledAlarm> reminderAlarms(AlarmManager alarmManager) {
        return shadowOf(alarmManager).getScheduledAlarms().stream()
                .filter(alarm -> alarm.operation != null && CreatePrivaVexReminderNotificationReceiver.class.getName()
                        .equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                .collect(Collectors.toList());
    }

    /** Signs in, runs the reminders' scheduling as WorkManager does; answers the reminder alarms, earliest first. */
    private static List<ScheduledAlarm> scheduleReminders() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        Application app = HostWork.app();
        // the patient's plans in force this week, fetched as the food diary and the dashboard fetch them
        long patientId = app.appComponent.repositoryProvider.get().getCurrentId().blockingGet();
        app.appComponent.mealPlanManagerProvider.get().findByRange(patientId, LocalDateTime.now().toLocalDate().atStartOfDay(), LocalDateTime.now().plusWeeks(1)).blockingGet();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SchedulePrivaVexReminderNotificationsWorker.class));
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        List<ScheduledAlarm> alarms = reminderAlarms(alarmManager);
        assertFalse(alarms.isEmpty());
        alarms.sort((a, b) -> Long.compare(a.triggerAtTime, b.triggerAtTime));
        return alarms;
    }

    @Test
    public void scheduledReminderIsPostedAndOpensTheDiary() throws Exception {
        ScheduledAlarm first = scheduleReminders().get(0);
        Application app = HostWork.app();
        Intent fired = shadowOf(first.operation).getSavedIntent();
        assertEquals(first.triggerAtTime, fired.getLongExtra(CreatePrivaVexReminderNotificationReceiver.PARAM_TRIGGER_DATE, -1));

        // an alarm heard in another minute than its own posts nothing
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        app.sendBroadcast(new Intent(fired).putExtra(CreatePrivaVexReminderNotificationReceiver.PARAM_TRIGGER_DATE,
                System.currentTimeMillis() - 3_600_000L));
        AppStart.idle(1000);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // the alarm goes off at its time (the clock has reached it), not at the end of a minute
        while (LocalDateTime.now().getSecond() >= 55) {
            Thread.sleep(500);
        }
        app.sendBroadcast(new Intent(fired).putExtra(CreatePrivaVexReminderNotificationReceiver.PARAM_TRIGGER_DATE,
                System.currentTimeMillis()));
        assertTrue(AppStart.idleUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 6000));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(FoodDiariesActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noReminderForADayWhoseDiaryHasAMeal() throws Exception {
        List<ScheduledAlarm> alarms = scheduleReminders();
        Intent fired = shadowOf(alarms.get(alarms.size() - 1).operation).getSavedIntent();
        LocalDate day = Instant.ofEpochMilli(fired.getLongExtra(CreatePrivaVexReminderNotificationReceiver.PARAM_DATE, -1))
                .atZone(ZoneId.systemDefault()).toLocalDate();
        // that day's diary has a meal, synced from the server
        FoodDiariesActivityTest.serverDiary(day, 12, 1, "Salad");
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncPrivaVexWorker.class));
        assertNotNull(HostWork.app().getDaoSession().privaVexDao.findByDate(day));

        HostWork.app().sendBroadcast(new Intent(fired).putExtra(CreatePrivaVexReminderNotificationReceiver.PARAM_TRIGGER_DATE,
                System.currentTimeMillis()));
        AppStart.idle(2000);
        assertTrue(shadowOf(HostWork.app().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }
}
