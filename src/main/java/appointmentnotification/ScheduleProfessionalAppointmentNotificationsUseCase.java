package appointmentnotification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.appointment.Appointment;
import app.dao2.DaoSession;

import appointments.AppointmentWithScheduleTime;

import co.torravel.nutrium.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import preferences.PreferencesStore;

import utility.DateTimeUtils;
import utility.ExactAlarmScheduler;
import utility.PendingIntents;

/**
 * Sets the exact alarms of a professional's appointment reminders: the alarms of the previous
 * pass are cancelled, then every upcoming, not canceled appointment stored locally gets one alarm
 * REMINDER_MINUTES_BEFORE its begin (CreateProfessionalAppointmentReminderNotificationReceiver),
 * as long as that time is still ahead. The request codes are saved under
 * "appointments_alarm_request_codes" so the next pass can cancel them.
 */
public final class ScheduleProfessionalAppointmentNotificationsUseCase {
    public static final long REMINDER_MINUTES_BEFORE = 60;
    public static final String REQUEST_CODES_KEY = "appointments_alarm_request_codes";

    public final Context context;
    public final AlarmManager alarmManager;
    public final PreferencesStore preferences;
    public final DaoSession daoSession;

    public ScheduleProfessionalAppointmentNotificationsUseCase(Context context, AlarmManager alarmManager,
            PreferencesStore preferences, DaoSession daoSession) {
        this.context = context;
        this.alarmManager = alarmManager;
        this.preferences = preferences;
        this.daoSession = daoSession;
    }

    public Completable execute() {
        return Completable.fromAction(this::scheduleAlarms).subscribeOn(Schedulers.io());
    }

    void scheduleAlarms() {
        ExactAlarmScheduler.cancelAlarmRequests(context, alarmManager, preferences, REQUEST_CODES_KEY,
            CreateProfessionalAppointmentReminderNotificationReceiver.class);
        scheduleAlarms(scheduleTimes(LocalDateTime.now()));
    }

    /**
     * The upcoming appointments stored locally, each with the time its reminder fires; reminders
     * whose time has passed are left out.
     */
    List<AppointmentWithScheduleTime> scheduleTimes(LocalDateTime now) {
        List<AppointmentWithScheduleTime> scheduleTimes = new ArrayList<>();
        for (Appointment appointment : daoSession.appointmentDao.findByBeginDate(DateTimeUtils.toDate(now))) {
            if (appointment.id == null || appointment.beginDate == null) {
                continue;
            }
            LocalDateTime triggerDateTime = DateTimeUtils.toLocalDateTime2(appointment.beginDate).minusMinutes(REMINDER_MINUTES_BEFORE);
            if (triggerDateTime.isAfter(now)) {
                scheduleTimes.add(new AppointmentWithScheduleTime(appointment, triggerDateTime));
            }
        }
        return scheduleTimes;
    }

    void scheduleAlarms(List<AppointmentWithScheduleTime> scheduleTimes) {
        ArrayList<String> requestCodes = new ArrayList<>();
        for (AppointmentWithScheduleTime scheduleTime : scheduleTimes) {
            long appointmentId = scheduleTime.appointment.id;
            LocalDateTime triggerDateTime = scheduleTime.scheduleTime;
            // Request codes are 220413 plus the appointment id, one alarm per appointment.
            int requestCode = 220413 + (int) appointmentId;
            Intent intent = new Intent(context, CreateProfessionalAppointmentReminderNotificationReceiver.class)
                .putExtra("appointment_id", appointmentId)
                .putExtra("param_trigger_date_time", DateTimeUtils.toEpochMillis(triggerDateTime));
            PendingIntent pendingIntent = PendingIntents.getBroadcastIntent(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
            ExactAlarmScheduler.setExactAlarm(alarmManager, DateTimeUtils.toEpochMillis(triggerDateTime), pendingIntent);
            requestCodes.add(String.valueOf(requestCode));
        }
        PreferencesStore.Editor editor = preferences.edit();
        editor.putStringList(REQUEST_CODES_KEY, requestCodes);
        editor.commit();
    }
}
