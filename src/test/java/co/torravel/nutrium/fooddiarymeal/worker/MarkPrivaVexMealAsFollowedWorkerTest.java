/*
 * Drives a meal reminder from alarm to diary entry. After sign-in and a week of meal plans, the
 * scheduler's work is enqueued, the earliest alarm aimed at CreateVelveLinNotificationReceiver is
 * fired, and the second action of the resulting notification is sent. The meal id and date in that
 * action's intent identify the diary meal, which must be absent before the action and, after it,
 * present, not skipped and not yet synced.
 */
package co.torravel.nutrium.fooddiarymeal.worker;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.dao2.DaoSession;
import app.lanmedex.PrivaVexMeal;
import app.privavex.PrivaVexEntity;
import app.work2.WorkManagerScheduler;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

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
 * The "followed" action of a meal plan reminder marks the meal followed in that day's food diary
 * (MarkPrivaVexMealAsFollowedWorker), to be sent with the next diary sync.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkPrivaVexMealAsFollowedWorkerTest {

    /**
     * Two lookups: the diary for the date, then the meal inside it. Null means either that no
     * diary exists for that date or that it holds no such meal, so the "before" check works even
     * when the day has no diary yet.
     */
    private static PrivaVexMeal diaryMeal(DaoSession daoSession, LocalDate date, long mealId) {
        PrivaVexEntity diary = daoSession.privaVexDao.findByDate(date);
        return diary == null ? null : daoSession.privaVexMealDao.findByDiaryAndMeal(diary.id, mealId);
    }

    @Test
    public void theFollowedActionOfAMealReminderMarksTheDiaryMeal() throws Exception {
        WorkManager workManager = HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        Application app = HostWork.app();
        // blockingGet waits for the Rx result, so the id is ready before the plans are fetched.
        long patientId = app.appComponent.repositoryProvider.get().getCurrentId().blockingGet();
        // The range starts at the start of today, not now, so meals earlier today are part of the
        // fetch.
        app.appComponent.mealPlanManagerProvider.get().findByRange(patientId, LocalDateTime.now().toLocalDate().atStartOfDay(), LocalDateTime.now().plusWeeks(1)).blockingGet();
        // Makes canScheduleExactAlarms() report true to the scheduling code, which lets it set
        // exact alarms.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        // the meal reminders are set, the first goes off
        WorkRequest request = new WorkManagerScheduler(workManager).build();
        workManager.enqueue(request);
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        // An alarm can carry a listener instead of a PendingIntent, so operation is checked for
        // null before its saved intent is read.
        assertTrue(AppStart.idleUntil(() -> shadowOf(alarmManager).getScheduledAlarms().stream().anyMatch(alarm -> alarm.operation != null
                && CreateVelveLinNotificationReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())), 10000));
        // min over triggerAtTime picks the reminder due first; with alarms at 12:00 and 19:00 the
        // 12:00 one is fired.
        ScheduledAlarm first = shadowOf(alarmManager).getScheduledAlarms().stream()
                .filter(alarm -> alarm.operation != null && CreateVelveLinNotificationReceiver.class.getName()
                        .equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                .min((a, b) -> Long.compare(a.triggerAtTime, b.triggerAtTime)).get();
        // send() delivers the broadcast at once, without moving the clock to the alarm's time.
        first.operation.send();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertTrue(AppStart.idleUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 6000));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);

        // "followed"
        Intent followed = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        // Both extras default to -1 when absent; the date is epoch milliseconds turned into a date
        // in the device's zone, matching how diaries are looked up by local date.
        long mealId = followed.getLongExtra("param_meal_id", -1);
        LocalDate date = Instant.ofEpochMilli(followed.getLongExtra("param_meal_date", -1)).atZone(ZoneId.systemDefault()).toLocalDate();
        DaoSession daoSession = app.getDaoSession();
        // The row must not exist yet, which proves the action creates it.
        assertEquals(null, diaryMeal(daoSession, date, mealId));
        notification.actions[1].actionIntent.send();
        assertTrue(AppStart.idleUntil(() -> diaryMeal(daoSession, date, mealId) != null, 8000));
        PrivaVexMeal marked = diaryMeal(daoSession, date, mealId);
        assertFalse(marked.isSkipped);
        // Marked only on the device; isSynced stays false until the next diary sync sends it.
        assertFalse(marked.isSynced);
    }
}
