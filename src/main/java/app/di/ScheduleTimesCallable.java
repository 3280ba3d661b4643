package app.di;

import android.content.Context;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentReminderNotificationReceiver;
import co.torravel.nutrium.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;

import java.util.concurrent.Callable;

import utility.ExactAlarmScheduler;

/**
 * Preparation step of AppointmentNotificationScheduler.scheduleNotifications (kind 0): cancels
 * the reminder and videoconference alarms that the previous pass saved, so a new pass starts from
 * none. The periodic scheduling work is left alone.
 */
public final class ScheduleTimesCallable implements Callable<Object> {
    public final Object owner;
    public final int kind;

    public ScheduleTimesCallable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        AppointmentNotificationScheduler scheduler = (AppointmentNotificationScheduler) owner;
        Context context = scheduler.getAppContext();
        ExactAlarmScheduler.cancelAlarmRequests(context, scheduler.getAlarmManager(), scheduler.getSharedPreferences(),
            "appointment_alarm_request_codes", CreateAppointmentReminderNotificationReceiver.class);
        ExactAlarmScheduler.cancelAlarmRequests(context, scheduler.getAlarmManager(), scheduler.getSharedPreferences(),
            "appointment_videoconference_alarm_request_codes", CreateAppointmentVideoconferenceNotificationReceiver.class);
        return kotlin.Unit.INSTANCE;
    }
}
