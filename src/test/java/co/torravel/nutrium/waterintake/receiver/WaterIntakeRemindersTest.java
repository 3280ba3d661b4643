/*
 * Drives the water intake reminder flow under Robolectric. A patient signs in, and the reminder
 * time range is either written straight to preferences or confirmed through the preferences
 * dialog. The test then reads the shadow AlarmManager for alarms aimed at
 * CreateWaterIntakeNotificationReceiver and the shadow NotificationManager for what a broadcast to
 * that receiver posts. The static helpers share the application and its PreferencesStore, and each
 * test first gets a fresh WorkManager and a signed-in patient. Alarms are matched by both trigger
 * time and the param_trigger_timestamp extra, and a reminder is fired by sending the receiver that
 * extra for the current minute.
 */
package co.torravel.nutrium.waterintake.receiver;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkInfo;

import app.databinding.ActivityWaterIntakeBinding;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus;
import co.torravel.nutrium.measurement.worker.RunWorker;
import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsDialogActivity;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivityTest;
import co.torravel.nutrium.waterintake.worker.EnableWaterIntakeNotificationsWorker;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import preferences.PreferencesStore;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The water intake reminders: today's alarms set after the water sync, the notification an alarm
 * posts, its quick-add action, silencing them from the notification and turning them back on.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterIntakeRemindersTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static PreferencesStore preferences() {
        // Casts the Robolectric application to the app's own Application class to get the
        // PreferencesStore from its component's provider.
        return ((co.torravel.nutrium.Application) app()).appComponent.preferencesStoreProvider.get();
    }

    static long millis(LocalDateTime time) {
        // Converts a local date-time to epoch millis in the device's default zone, the form that
        // range preferences and alarm trigger times are compared in. A minute-truncated time gives
        // a multiple of 60000.
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The patient's reminder range (the preferences screen's time range) set to one reminder, at the given time. */
    static LocalDateTime oneReminderAt(LocalDateTime time) {
        PreferencesStore.Editor editor = preferences().edit();
        // Start and end get the same instant, so the range holds a single reminder time.
        editor.putLong("notification_preference_water_intake_notification_time_range_start", millis(time));
        editor.putLong("notification_preference_water_intake_notification_time_range_end", millis(time));
        // The edits take effect only once committed, before the caller triggers whatever schedules
        // alarms.
        editor.commit();
        // Returns the same time so the caller can look for the alarm at it later.
        return time;
    }

    static List<ScheduledAlarm> reminderAlarms() {
        // Keeps only alarms whose PendingIntent targets CreateWaterIntakeNotificationReceiver.
        // Alarms with no operation are dropped first, since reading a saved intent from a null
        // operation would fail.
        return shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(alarm -> alarm.operation != null && CreateWaterIntakeNotificationReceiver.class.getName()
                        .equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                .collect(Collectors.toList());
    }

    static boolean alarmAt(LocalDateTime time) {
        // An alarm matches only if it fires at that instant and also carries that same instant as
        // param_trigger_timestamp (-1 when the extra is absent).
        return reminderAlarms().stream().anyMatch(alarm -> alarm.triggerAtTime == millis(time)
                && shadowOf(alarm.operation).getSavedIntent().getLongExtra("param_trigger_timestamp", -1) == millis(time));
    }

    /** Goes off as a reminder alarm does, in the minute it was set for. */
    static void reminderGoesOff() throws InterruptedException {
        // Waits out the last 15 seconds of a minute, so the minute taken below is still current
        // when the receiver handles the broadcast.
        while (LocalTime.now().getSecond() > 45) {
            Thread.sleep(200);
        }
        // The extra is the current minute, truncated as scheduled alarms carry it. At 10:05:30 it
        // holds 10:05:00.
        Intent intent = new Intent(app(), CreateWaterIntakeNotificationReceiver.class)
                .putExtra("param_trigger_timestamp", millis(LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)));
        app().sendBroadcast(intent);
        // Stops once a notification is posted or after 4 seconds. The result is not checked, so
        // the silenced and switched-off tests can call this and then assert that nothing posted.
        AppStart.idleUntil(() -> !notifications().isEmpty(), 4000);
    }

    static List<Notification> notifications() {
        // Lists the currently posted notifications. A cancelled one drops out, which the quick-add
        // and silence tests depend on.
        return shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void theWaterSyncSetsTodaysReminderAlarms() throws Exception {
        // Lets the shadow AlarmManager allow exact alarms, so the test can check that the reminder
        // alarm is exact.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        // Five minutes ahead and truncated to the minute, so the single reminder is still in the
        // future when the sync schedules today's alarms.
        LocalDateTime reminder = oneReminderAt(LocalDateTime.now().plusMinutes(5).truncatedTo(ChronoUnit.MINUTES));

        WaterIntakeActivity water = WaterIntakeActivityTest.open(WaterIntakeActivityTest.screenIntent());
        ((ActivityWaterIntakeBinding) water.binding).onRefresh();
        // The refresh enqueues the sync worker; it must succeed before the alarm is looked for.
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("SyncWaterIntakeLogsWorker", 15000));
        // If the wait times out, the message lists the reminder alarms that were scheduled.
        assertTrue("alarms " + reminderAlarms(), AppStart.idleUntil(() -> alarmAt(reminder), 8000));
        // Exact alarms are allowed: the reminder goes off in its own minute, even while the device idles.
        assertTrue(reminderAlarms().stream().filter(alarm -> alarm.triggerAtTime == millis(reminder))
                .allMatch(alarm -> alarm.isAllowWhileIdle() && alarm.getWindowLengthMs() == ShadowAlarmManager.WINDOW_EXACT));
    }

    /** The reminder range confirmed in the preferences screen's dialog, its end picked first when given. */
    static void confirmRange(Integer endHour) throws InterruptedException {
        // Opens the application preferences screen and clicks the range preference; the range
        // dialog it shows is then the latest dialog.
        android.preference.PreferenceFragment preferences = co.torravel.nutrium.preference.ApplicationPreferencesActivityTest.open(false);
        co.torravel.nutrium.preference.ApplicationPreferencesActivityTest.click(preferences, "notification_preference_water_intake_notification_time_range");
        AlertDialog range = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) range.findViewById(co.torravel.ikarian.R.id.dialog_time_range_picker_cb_follow_meal_plan)).setChecked(false);
        // With null, the end keeps its current value. Otherwise the end field's time picker is set
        // to endHour:00 and confirmed before the range dialog is.
        if (endHour != null) {
            range.findViewById(co.torravel.ikarian.R.id.dialog_time_range_picker_et_end_day).performClick();
            android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            picker.updateTime(endHour, 0);
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The device may collect garbage while the dialog is open.
        System.gc();
        // Confirming the range dialog is the step the tests wait on alarms after.
        range.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aNarrowedRangeLeavesNoAlarmPastItsEnd() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        // 09:00 to 22:00: from about noon, reminders up to 21:00
        confirmRange(null);
        // Passes only if the 21:00 alarm for today is set within 8 seconds of confirming the
        // range.
        assertTrue("alarms " + reminderAlarms(), AppStart.idleUntil(() -> alarmAt(LocalDate.now().atTime(21, 0)), 8000));
        // narrowed to end at 15:00: what is set to go off is within the new range
        confirmRange(15);
        // Both conditions must hold at once: the new last reminder at 15:00 is set, and no
        // reminder alarm is left later than 15:00. An alarm kept from the wider range keeps the
        // wait failing.
        assertTrue(AppStart.idleUntil(() -> alarmAt(LocalDate.now().atTime(15, 0)) && reminderAlarms().stream()
                .allMatch(alarm -> alarm.triggerAtTime <= millis(LocalDate.now().atTime(15, 0))), 8000));
    }

    @Test
    public void aReminderIsPostedAndItsQuickAddRecordsAGlass() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        // Counts the seed patient's server logs first, so the quick-add can be checked as adding
        // exactly one.
        int before = StubServer.instance().store().whereEquals("water_intake_logs", "patient_id", 1).size();

        reminderGoesOff();
        // The broadcast must post exactly one reminder.
        assertEquals(1, notifications().size());
        Notification reminder = notifications().get(0);
        // The first action is the quick-add. Sending its PendingIntent must both clear the
        // notification and add one log on the server.
        reminder.actions[0].actionIntent.send();
        // The 15 second limit covers the upload as well as the cancel.
        assertTrue(AppStart.idleUntil(() -> notifications().isEmpty()
                && StubServer.instance().store().whereEquals("water_intake_logs", "patient_id", 1).size() == before + 1, 15000));
    }

    @Test
    public void anAlarmDeliveredLatePostsNothing() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        // A timestamp ten minutes old is sent, as an alarm delivered late would carry. The
        // receiver must post nothing for it.
        app().sendBroadcast(new Intent(app(), CreateWaterIntakeNotificationReceiver.class)
                .putExtra("param_trigger_timestamp", millis(LocalDateTime.now().minusMinutes(10).truncatedTo(ChronoUnit.MINUTES))));
        // Nothing is awaited here, so the test idles a fixed 1.5 seconds before asserting that no
        // notification appeared.
        AppStart.idle(1500);
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void silencedRemindersStayQuietUntilTurnedBackOn() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        reminderGoesOff();
        Notification reminder = notifications().get(0);

        // The silence action opens the dialog; "until the end of the day" is chosen.
        reminder.actions[1].actionIntent.send();
        // The second action starts the silence dialog activity; the test builds that activity from
        // the captured intent.
        Intent dialogIntent = shadowOf(app()).getNextStartedActivity();
        assertEquals(DisableWaterIntakeNotificationsDialogActivity.class.getName(), dialogIntent.getComponent().getClassName());
        DisableWaterIntakeNotificationsDialogActivity silence =
                Robolectric.buildActivity(DisableWaterIntakeNotificationsDialogActivity.class, dialogIntent).setup().get();
        // The dialog appears after setup, so the test waits for it before reading its list.
        AppStart.idleUntil(() -> silence.getDialog() != null, 3000);
        AlertDialog dialog = silence.getDialog();
        // Clicking item 0 must both finish the activity and clear the posted reminder.
        dialog.getListView().performItemClick(null, 0, 0);
        assertTrue(AppStart.idleUntil(() -> silence.isFinishing() && notifications().isEmpty(), 8000));
        assertEquals(WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY,
                app.waterintake2.WaterIntakePreferencesKt.getWaterIntakeNotificationsStatus(preferences()));
        // Silencing leaves the re-enable work enqueued but not run; the test runs it directly
        // below.
        assertEquals(WorkInfo.State.ENQUEUED, HostWork.state("EnableWaterIntakeNotificationsWorker"));
        // While silenced, a reminder going off must post nothing.
        reminderGoesOff();
        assertTrue(notifications().isEmpty());

        // At midnight the work turns them back on: today's reminders are set again.
        LocalDateTime next = oneReminderAt(LocalDateTime.now().plusMinutes(5).truncatedTo(ChronoUnit.MINUTES));
        // The range is set before the worker runs, so the alarms it schedules include the reminder
        // five minutes ahead. The worker runs synchronously and must succeed.
        assertEquals(androidx.work.ListenableWorker.Result.success(), RunWorker.run(EnableWaterIntakeNotificationsWorker.class));
        assertTrue(AppStart.idleUntil(() -> alarmAt(next), 8000));
        reminderGoesOff();
        // Once turned back on, a single reminder posts again.
        assertEquals(1, notifications().size());
    }

    @Test
    public void withNotificationsSwitchedOffNoReminderPosts() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        // Key of the global notifications switch. The wait below reads it with a default of true,
        // so an unset value does not pass as switched off.
        String notificationsEnabled = "notification_preference_notifications_enabled";
        co.torravel.nutrium.preference.ApplicationPreferencesActivityTest.click(
                co.torravel.nutrium.preference.ApplicationPreferencesActivityTest.open(false), notificationsEnabled);
        assertTrue(AppStart.idleUntil(() -> !preferences().getBoolean(notificationsEnabled, true), 6000));

        reminderGoesOff();
        // With the switch off, a reminder going off posts nothing.
        assertTrue(notifications().isEmpty());
    }
}
