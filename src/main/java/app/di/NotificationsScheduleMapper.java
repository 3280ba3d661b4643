/*
 * Turns the notifications switch into alarms for appointment reminders and videoconference starts.
 * apply loads appointments and settings, computes the times with reminderTimes and
 * videoconferenceTimes, and hands them to scheduleReminders and scheduleVideoconferences. Both of
 * those write their request codes to shared preferences under the keys that ScheduleTimesCallable
 * cancels, replacing the saved lists, so cancelling has to come before a new pass. Nothing is
 * loaded until the returned completable is subscribed.
 */
package app.di;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingPeriodicWorkPolicy;

import app.appointment.Appointment;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentReminderNotificationReceiver;
import co.torravel.nutrium.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import notificationsetting.AppointmentNotificationSetting;

import preferences.PreferencesStore;

import utility.DateTimeUtils;
import utility.ExactAlarmScheduler;

/**
 * Scheduling step of AppointmentNotificationScheduler.scheduleNotifications (kind 0). With
 * notifications on, it pairs every upcoming appointment with every appointment notification
 * setting, sets one exact alarm per pair whose time is still ahead (CreateAppointmentReminder
 * NotificationReceiver), then one alarm per upcoming videoconference appointment at its begin
 * time (CreateAppointmentVideoconferenceNotificationReceiver), and keeps the daily periodic work
 * that schedules them again. The request codes are saved so the next pass can cancel them. With
 * notifications off nothing is set.
 */
public final class NotificationsScheduleMapper implements Function<Boolean, CompletableSource> {
    /**
     * apply casts this to AppointmentNotificationScheduler, so any other object throws
     * ClassCastException there.
     */
    public final Object owner;
    public final int kind;

    public NotificationsScheduleMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(Boolean notificationsEnabled) {
        AppointmentNotificationScheduler scheduler = (AppointmentNotificationScheduler) owner;
        // With the switch off, no alarms are set and the periodic work is not enqueued here.
        if (!notificationsEnabled) {
            return Completable.complete();
        }
        CalculateAppointmentNotificationsScheduleTimeUseCase reminders = scheduler.getCalculateAppointmentNotificationsScheduleTimeUseCase();
        CalculateAppointmentVideoconferenceNotificationsScheduleTimeUseCase videoconferences = scheduler.getCalculateAppointmentVideoconferenceNotificationsScheduleTimeUseCase();
        // zip waits for both the appointments and the settings before pairing them, and a failure
        // of either source means no reminder is set. observeOn moves the alarm setting and the
        // preference write onto the computation scheduler.
        Completable remindersScheduled = Single.zip(
                reminders.getAppointmentManager().observeAppointments(),
                reminders.getAppointmentNotificationSettingManager().getAll(),
                NotificationsScheduleMapper::reminderTimes)
            .observeOn(Schedulers.computation())
            .flatMapCompletable(times -> Completable.fromAction(() -> scheduleReminders(scheduler, times)));
        Completable videoconferencesScheduled = videoconferences.getAppointmentManager().observeAppointments()
            .map(NotificationsScheduleMapper::videoconferenceTimes)
            .observeOn(Schedulers.computation())
            .flatMapCompletable(times -> Completable.fromAction(() -> scheduleVideoconferences(scheduler, times)));
        // The periodic work schedules the notifications again every day, so new appointments and
        // settings are picked up even when the app is not opened.
        Completable periodicWork = Completable.fromAction(() -> scheduler.getWorkManager().enqueueUniquePeriodicWork(
            "PeriodicScheduleAppointmentNotificationsWorker", ExistingPeriodicWorkPolicy.KEEP,
            scheduler.getWorkerBuilderManager().createAppointmentNotificationsPeriodicRequest()));
        // andThen starts each step only after the previous one completes: reminders first, then
        // videoconference alarms, then the periodic work. An error stops the later steps. KEEP
        // leaves an already enqueued work of that name, and its period, untouched.
        return remindersScheduled.andThen(videoconferencesScheduled).andThen(periodicWork);
    }

    /** Upcoming, not canceled appointments with a begin date. */
    static boolean isUpcoming(Appointment appointment, LocalDateTime now) {
        // Appointments without a begin date or id are skipped; the id is later unboxed into the
        // alarm intent.
        if (appointment.beginDate == null || appointment.id == null) {
            return false;
        }
        // isCanceled is consulted only when a scheduling status is present, so an appointment with
        // no status counts as not canceled.
        if (appointment.schedulingStatus != null && appointment.isCanceled()) {
            return false;
        }
        // The check is strictly after now, so an appointment beginning at this exact moment gets
        // no notification.
        return DateTimeUtils.toLocalDateTime2(appointment.beginDate).isAfter(now);
    }

    public static List<AppointmentNotificationScheduleTime> reminderTimes(List<Appointment> appointments,
            List<AppointmentNotificationSetting> settings) {
        LocalDateTime now = LocalDateTime.now();
        List<AppointmentNotificationScheduleTime> times = new ArrayList<>();
        for (Appointment appointment : appointments) {
            if (!isUpcoming(appointment, now)) {
                continue;
            }
            LocalDateTime begin = DateTimeUtils.toLocalDateTime2(appointment.beginDate);
            for (AppointmentNotificationSetting setting : settings) {
                // Settings without an id or time value are skipped for every appointment; with no
                // settings the result is empty.
                if (setting.id == null || setting.timeValue == null) {
                    continue;
                }
                // Any unit other than HOUR counts in days, as the reminder text does.
                boolean hours = setting.unitOfMeasureId != null
                    && UnitOfMeasurement.fromValue(setting.unitOfMeasureId) == UnitOfMeasurement.HOUR;
                // For a begin at 10:00 and a time value of 2, an HOUR setting gives 08:00 the same
                // day, and any other unit gives 10:00 two days earlier.
                LocalDateTime scheduleTime = hours ? begin.minusHours(setting.timeValue) : begin.minusDays(setting.timeValue);
                // A reminder whose time has already passed, such as a two-day reminder for an
                // appointment tomorrow, is dropped rather than fired late.
                if (scheduleTime.isAfter(now)) {
                    times.add(new AppointmentNotificationScheduleTime(appointment, setting, scheduleTime));
                }
            }
        }
        // The sort fixes the order in which scheduleReminders numbers the request codes.
        Collections.sort(times, new AppointmentScheduleTimeComparator());
        return times;
    }

    public static List<AppointmentVideoconferenceNotificationScheduleTime> videoconferenceTimes(List<Appointment> appointments) {
        LocalDateTime now = LocalDateTime.now();
        List<AppointmentVideoconferenceNotificationScheduleTime> times = new ArrayList<>();
        for (Appointment appointment : appointments) {
            // Only upcoming appointments with a non-empty videoconference link qualify, and the
            // alarm time is the begin time itself.
            if (isUpcoming(appointment, now) && appointment.videoconferenceUrl != null
                    && !appointment.videoconferenceUrl.isEmpty()) {
                times.add(new AppointmentVideoconferenceNotificationScheduleTime(appointment,
                    DateTimeUtils.toLocalDateTime2(appointment.beginDate)));
            }
        }
        Collections.sort(times, new VideoconferenceScheduleTimeComparator());
        return times;
    }

    /** Sets the alarms of the given reminders and saves their request codes (workcallbacks.ReminderCallback kind 8). */
    public static void scheduleAll(AppointmentNotificationScheduler scheduler, List<AppointmentNotificationScheduleTime> times) {
        // Only the reminder alarms are set and their saved codes replaced; videoconference alarms
        // and the periodic work are left as they are.
        scheduleReminders(scheduler, times);
    }

    static void scheduleReminders(AppointmentNotificationScheduler scheduler, List<AppointmentNotificationScheduleTime> times) {
        Context context = scheduler.getAppContext();
        ArrayList<String> requestCodes = new ArrayList<>(times.size());
        for (AppointmentNotificationScheduleTime time : times) {
            long appointmentId = time.getAppointment().id;
            long settingId = time.getAppointmentNotificationSetting().id;
            // Request code unique to each reminder set in this pass
            int requestCode = 220413 + requestCodes.size();
            Intent intent = new Intent(context, CreateAppointmentReminderNotificationReceiver.class)
                .putExtra("param_appointment_id", appointmentId)
                .putExtra("param_appointment_notification_setting_id", settingId)
                .putExtra("param_trigger_datetime", DateTimeUtils.toEpochMillis(time.getScheduleTime()));
            // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
            // request code, so a reused code carries the new appointment and setting.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            ExactAlarmScheduler.setExactAlarm(scheduler.getAlarmManager(), DateTimeUtils.toEpochMillis(time.getScheduleTime()), pendingIntent);
            // Codes are counted from the list size, so three reminders get 220413, 220414 and
            // 220415, whatever their appointments.
            requestCodes.add(String.valueOf(requestCode));
        }
        // This list replaces the previous pass's list, even when it is empty.
        // ScheduleTimesCallable reads it to cancel these alarms, so a code not saved here could
        // not be cancelled later.
        PreferencesStore.Editor editor = scheduler.getSharedPreferences().edit();
        editor.putStringList("appointment_alarm_request_codes", requestCodes);
        editor.commit();
    }

    public static void scheduleVideoconferences(AppointmentNotificationScheduler scheduler,
            List<AppointmentVideoconferenceNotificationScheduleTime> times) {
        Context context = scheduler.getAppContext();
        ArrayList<String> requestCodes = new ArrayList<>(times.size());
        for (AppointmentVideoconferenceNotificationScheduleTime time : times) {
            long appointmentId = time.getAppointment().id;
            // Request code derived from the appointment id
            int requestCode = (int) appointmentId + 771234;
            // The request code is the appointment id plus 771234, so id 5 gives 771239 and each
            // appointment keeps the same code from pass to pass.
            Intent intent = new Intent(context, CreateAppointmentVideoconferenceNotificationReceiver.class)
                .putExtra("param_appointment_id", appointmentId)
                .putExtra("param_trigger_datetime", DateTimeUtils.toEpochMillis(time.getScheduleTime()));
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            ExactAlarmScheduler.setExactAlarm(scheduler.getAlarmManager(), DateTimeUtils.toEpochMillis(time.getScheduleTime()), pendingIntent);
            requestCodes.add(String.valueOf(requestCode));
        }
        // The list is saved under its own key so the reminders' list is not overwritten, and
        // commit writes it before this method returns.
        PreferencesStore.Editor editor = scheduler.getSharedPreferences().edit();
        editor.putStringList("appointment_videoconference_alarm_request_codes", requestCodes);
        editor.commit();
    }
}
