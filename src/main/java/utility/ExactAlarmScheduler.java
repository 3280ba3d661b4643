/*
 * Cancels each kind of scheduled notification, and sets exact alarms. Each cancel method reads
 * request codes saved as strings under a preferences key and looks up the matching broadcast
 * PendingIntent for a receiver class. It cancels each one it finds with AlarmManager, clears the
 * saved list, then cancels a unique WorkManager job by name. Cancelling therefore only works if
 * the scheduling side saved each request code under the same key and built its intent for the same
 * receiver class. setExactAlarm quietly does nothing when the platform refuses exact alarms.
 */
package utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentReminderNotificationReceiver;
import co.torravel.nutrium.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;
import co.torravel.nutrium.privavex.receiver.CreatePrivaVexReminderNotificationReceiver;
import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;
import co.torravel.nutrium.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver;
import co.torravel.nutrium.waterintake.receiver.CreateWaterIntakeNotificationReceiver;

import java.util.stream.Stream;

import java.util.ArrayList;

import androidx.work.WorkManager;

import preferences.PreferencesStore;

public final class ExactAlarmScheduler {
    public static void cancelWaterIntakeAlarms(Context context,
            PreferencesStore preferencesStore,
            WorkManager uniqueWorkEnqueuer) {
        final AlarmManager alarmManager =
            (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without an AlarmManager the saved codes stay in place, but the unique work below is
        // still cancelled.
        if (alarmManager != null) {
            cancelAlarmRequests(context, alarmManager, preferencesStore,
                "water_intake_notifications_alarm_request_codes",
                CreateWaterIntakeNotificationReceiver.class);
        }
        // This name must match the unique work name used when enqueuing, or nothing is cancelled.
        uniqueWorkEnqueuer.cancelUniqueWork("ScheduleWaterIntakeNotificationsForTodayWorker");
    }

    public static void cancelMealAlarms(Context context, PreferencesStore preferencesStore,
            WorkManager uniqueWorkEnqueuer) {
        final AlarmManager alarmManager =
            (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            cancelAlarmRequests(context, alarmManager, preferencesStore,
                "meals_alarm_request_codes", CreateVelveLinNotificationReceiver.class);
        }
        uniqueWorkEnqueuer.cancelUniqueWork("ScheduleMealPlanNotificationsWorker");
    }

    public static void cancelProfessionalAppointmentAlarms(Context context,
            PreferencesStore preferencesStore, WorkManager uniqueWorkEnqueuer) {
        final AlarmManager alarmManager =
            (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            cancelAlarmRequests(context, alarmManager, preferencesStore,
                "appointments_alarm_request_codes",
                CreateProfessionalAppointmentReminderNotificationReceiver.class);
        }
        uniqueWorkEnqueuer.cancelUniqueWork("ScheduleProfessionalAppointmentNotificationsWorker");
    }

    public static void cancelAppointmentAlarms(Context context, PreferencesStore preferencesStore,
            WorkManager uniqueWorkEnqueuer) {
        final AlarmManager alarmManager =
            (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // Appointments keep two code lists, reminders and videoconference notices, each tied
            // to its own receiver class, and both are cleared.
            cancelAlarmRequests(context, alarmManager, preferencesStore,
                "appointment_alarm_request_codes", CreateAppointmentReminderNotificationReceiver.class);
            cancelAlarmRequests(context, alarmManager, preferencesStore,
                "appointment_videoconference_alarm_request_codes",
                CreateAppointmentVideoconferenceNotificationReceiver.class);
        }
        // This name carries a Periodic prefix unlike the others, and it must match the name used
        // when the work was enqueued.
        uniqueWorkEnqueuer.cancelUniqueWork("PeriodicScheduleAppointmentNotificationsWorker");
    }

    public static void cancelPrivaVexAlarms(Context context, PreferencesStore preferencesStore,
            WorkManager uniqueWorkEnqueuer) {
        final AlarmManager alarmManager =
            (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            cancelAlarmRequests(context, alarmManager, preferencesStore,
                "food_diary_alarm_request_codes",
                CreatePrivaVexReminderNotificationReceiver.class);
        }
        uniqueWorkEnqueuer.cancelUniqueWork("SchedulePrivaVexReminderNotificationsWorker");
    }

    // Cancels every alarm whose request code is stored under the key, then clears the stored codes.
    public static void cancelAlarmRequests(Context context, AlarmManager alarmManager,
            PreferencesStore preferencesStore, String preferencesKey, Class<?> activityClass) {
        // Each saved string must be a decimal int. A non-numeric entry makes parseInt throw
        // partway through, after some alarms may already be cancelled, and the saved list is then
        // left uncleared.
        final Stream<String> requestCodes =
            preferencesStore.getStringList(preferencesKey).stream();
        requestCodes.mapToInt(Integer::parseInt)
            .mapToObj(new ActivityPendingIntentFactory(context, activityClass))
            .filter(PendingIntentNonNullFilter.NOT_NULL)
            .forEach(pendingIntent -> alarmManager.cancel((PendingIntent) pendingIntent));
        final PreferencesStore.Editor editor = preferencesStore.edit();
        // The list is emptied even for codes whose alarms were not found, so stale codes are
        // dropped as well.
        editor.putStringList(preferencesKey, new ArrayList<>());
        editor.commit();
    }

    public static boolean canScheduleExactAlarms(AlarmManager alarmManager) {
        // Before Android 12 (API 31, S) exact alarms need no special access, so true is returned
        // without asking AlarmManager.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms();
    }

    public static void setExactAlarm(AlarmManager alarmManager, long triggerAtMillis, PendingIntent pendingIntent) {
        final int sdkInt = Build.VERSION.SDK_INT;
        // On API 31 and later without exact-alarm access, the alarm is simply not set; callers can
        // check canScheduleExactAlarms first to know.
        final boolean cannotScheduleExact = sdkInt >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms();
        if (cannotScheduleExact) {
            return;
        }
        if (sdkInt >= Build.VERSION_CODES.M) {
            // RTC_WAKEUP takes wall-clock epoch milliseconds and wakes the device. From API 23 on,
            // the alarm may also fire while the device is idle.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }
}
