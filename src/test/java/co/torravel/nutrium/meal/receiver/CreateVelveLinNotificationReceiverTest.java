/*
 * Tests, under Robolectric, that meal reminders are set as alarms aimed at
 * CreateVelveLinNotificationReceiver and that the notification they post acts on each of its
 * actions. firstReminder signs in, loads this week's plans, runs the scheduler's work request on a
 * WorkManager rebuilt for this Application, fires the earliest meal alarm and returns the
 * notification it posts. The postpone and followed tests both start from that notification. The
 * sync test instead drives the dashboard against the stub server, moving the plan's begin date so
 * that reminders appear only after the drawer's Sync.
 */
package co.torravel.nutrium.meal.receiver;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.work2.WorkManagerScheduler;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivityTest;
import co.torravel.nutrium.enums.MenuItem;
import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;
import co.torravel.nutrium.fooddiarymeal.worker.MarkPrivaVexMealAsFollowedWorker;
import co.torravel.nutrium.mealplan.ui.MealPlanHost;
import co.torravel.nutrium.privavex.receiver.CreatePrivaVexReminderNotificationReceiver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The meal reminders of the patient's meal plan: ScheduleMealPlanNotificationsWorker sets one alarm
 * per meal of the coming week, the alarm posts the VelveLin notification, its postpone action sets
 * the reminder again ten minutes later.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateVelveLinNotificationReceiverTest {

    /**
     * Keeps only the meal reminder alarms, so alarms set by other receivers in the same run never
     * count toward emptiness or size.
     */
    private static List<ScheduledAlarm> mealAlarms(AlarmManager alarmManager) {
        return alarms(alarmManager, CreateVelveLinNotificationReceiver.class);
    }

    /** The alarms set that go off in that receiver. */
    private static List<ScheduledAlarm> alarms(AlarmManager alarmManager, Class<?> receiver) {
        // An alarm matches when it has a PendingIntent whose saved Intent names the receiver
        // class. Alarms without an operation are dropped before their Intent is read.
        return shadowOf(alarmManager).getScheduledAlarms().stream()
                .filter(alarm -> alarm.operation != null && receiver.getName()
                        .equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                .collect(Collectors.toList());
    }

    /**
     * Blocks on the future for this request's WorkInfo and rethrows its checked exceptions
     * unchecked, so the method can be called inside idleUntil lambdas.
     */
    private static WorkInfo.State state(WorkManager workManager, WorkRequest request) {
        try {
            return workManager.getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in, sets the week's meal reminders and lets the first one go off; answers its notification. */
    private static Notification firstReminder() throws Exception {
        // The sign-in must give back the dashboard Intent; the repository lookups below rely on a
        // current patient.
        assertNotNull(AppStart.signInAsPatient());
        Application app = RuntimeEnvironment.getApplication();
        co.torravel.nutrium.Application nutrium = (co.torravel.nutrium.Application) app;
        // The patient's plans in force this week, fetched as the food diary and dashboard fetch them.
        long patientId = nutrium.appComponent.repositoryProvider.get().getCurrentId().blockingGet();
        // The range runs from today's midnight to exactly one week from now: on a Monday at 14:30
        // it covers Monday 00:00 to the next Monday 14:30. blockingGet makes the fetch finish
        // before the scheduling work is enqueued.
        nutrium.appComponent.mealPlanManagerProvider.get().findByRange(patientId, LocalDateTime.now().toLocalDate().atStartOfDay(), LocalDateTime.now().plusWeeks(1)).blockingGet();
        // The user allowed exact alarms.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        // workManagerOf clears WorkManager's static instances and initializes it with this
        // Application's configuration, so the work runs with this test's dependencies.
        WorkManager workManager = MealPlanHost.workManagerOf(nutrium);
        WorkRequest request = new WorkManagerScheduler(workManager).build();
        workManager.enqueue(request);
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        // The message is built before the wait starts, so on failure it shows the alarms and the
        // work state as they stood at that moment; the wait itself lasts up to 10 s.
        assertTrue("alarms " + shadowOf(alarmManager).getScheduledAlarms() + " work " + workManager.getWorkInfoById(request.getId()).get(),
                AppStart.idleUntil(() -> !mealAlarms(alarmManager).isEmpty(), 10000));
        // Alarms can exist before the worker returns, so the finished state is awaited separately.
        // A failed or cancelled run also ends this wait but then fails the SUCCEEDED check.
        AppStart.idleUntil(() -> state(workManager, request).isFinished(), 5000);
        assertEquals(WorkInfo.State.SUCCEEDED, state(workManager, request));

        // The first alarm goes off.
        ScheduledAlarm first = mealAlarms(alarmManager).stream()
                .min((a, b) -> Long.compare(a.triggerAtTime, b.triggerAtTime)).get();
        // Sending the PendingIntent delivers the broadcast as the alarm would, without moving the
        // clock.
        first.operation.send();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertTrue(AppStart.idleUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 6000));
        // The first posted notification is taken as the reminder, so no other notification may be
        // posted before it.
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    @Test
    public void thePlansRemindersAreSetOnceTheSyncStoresIt() throws Exception {
        // At the sign-in the published plan begins next week.
        HostWork.freshWorkManager();
        AppStart.startServer();
        JsonObject plan = new JsonObject();
        // With the plan starting a week out, no plan is in force this week, and the sync below
        // must set no meal alarm.
        plan.addProperty("begin_date", LocalDate.now().plusWeeks(1).toString());
        StubServer.instance().store().update("meal_plans", 1, plan);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        PatientDashboardActivity dashboard = Robolectric.buildActivity(PatientDashboardActivity.class, AppStart.signInAsPatient()).setup().get();
        // Both workers must have succeeded before the empty check; otherwise an empty list could
        // only mean that the work had not run yet.
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("FetchPridaVelWorker", 15000));
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("SyncPrivaVexWorker", 15000));
        AlarmManager alarmManager = HostWork.app().getSystemService(AlarmManager.class);
        assertTrue(mealAlarms(alarmManager).isEmpty());

        // It begins today; the drawer's Sync stores it, and its meal and food diary reminders are set.
        plan.addProperty("begin_date", LocalDate.now().toString());
        // The same JsonObject now carries today's date in place of next week's, and it overwrites
        // meal plan record 1 on the server.
        StubServer.instance().store().update("meal_plans", 1, plan);
        dashboard.drawer.openDrawer();
        PatientDashboardActivityTest.tapDrawerEntry(dashboard, MenuItem.SYNC);
        assertTrue(AppStart.idleUntil(() -> !mealAlarms(alarmManager).isEmpty()
                && !alarms(alarmManager, CreatePrivaVexReminderNotificationReceiver.class).isEmpty(), 15000));
    }

    @Test
    public void scheduledMealReminderIsPostedAndPostponed() throws Exception {
        Notification notification = firstReminder();
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The postpone test only needs index 0, while the next test expects exactly three actions.
        assertTrue(notification.actions.length >= 2);

        // Postpone: the notification goes, the same reminder is set ten minutes from now.
        int before = mealAlarms(alarmManager).size();
        // The time is taken just before the send, and the check allows 60000 ms either side of now
        // + 600000. With now = 1000000, a trigger between 1540000 and 1660000 (exclusive) passes.
        long now = System.currentTimeMillis();
        notification.actions[0].actionIntent.send();
        AppStart.idle(500);
        // An empty list shows that postponing also removes the posted reminder.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        List<ScheduledAlarm> after = mealAlarms(alarmManager);
        assertFalse(after.isEmpty());
        // anyMatch is used because the week's other meal alarms are still in the list.
        assertTrue(after.stream().anyMatch(alarm -> Math.abs(alarm.triggerAtTime - (now + 10 * 60_000L)) < 60_000L));
    }

    @Test
    public void followedQueuesTheMarkAndNotFollowedOpensTheMeal() throws Exception {
        Notification notification = firstReminder();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // the meal plan patient gets postpone, followed and not followed
        assertEquals(3, notification.actions.length);
        // The meal id comes from the followed action's Intent. When the extra is absent, -1 is
        // returned and the final comparison fails.
        long mealId = shadowOf(notification.actions[1].actionIntent).getSavedIntent().getLongExtra("param_meal_id", -1);

        // Followed: the notification goes, the work that marks the meal followed is queued.
        notification.actions[1].actionIntent.send();
        AppStart.idle(500);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // WorkManager tags every request with its worker's class name, so a non-empty list means
        // at least one mark request was queued, whatever its state.
        assertFalse(WorkManager.getInstance(app).getWorkInfosByTag(MarkPrivaVexMealAsFollowedWorker.class.getName()).get().isEmpty());

        // Not followed: the food diary's meal screen opens on the plan's meal.
        notification.actions[2].actionIntent.send();
        // The started activity is read from the application's shadow because the PendingIntent
        // starts it outside any activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdatePrivaVexMealActivity.class.getName(), started.getComponent().getClassName());
        UpdatePrivaVexMealActivity meal = Robolectric.buildActivity(UpdatePrivaVexMealActivity.class, started).setup().get();
        // The meal loads asynchronously, so the field is polled for up to 4 s.
        assertTrue(AppStart.idleUntil(() -> meal.privaVexMeal != null, 4000));
        // The opened meal must be the one the followed action carried, which ties both actions to
        // the same reminder.
        assertEquals(Long.valueOf(mealId), meal.privaVexMeal.mealId);
    }
}
