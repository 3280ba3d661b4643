package app.di;

import app.appointment.Appointment;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

import notificationsetting.AppointmentNotificationSetting;

/**
 * Pairs the loaded appointments with the notification settings. Kind 0: one schedule time per
 * upcoming appointment and setting whose reminder time is still ahead, earliest first.
 */
public final class ScheduleTimeCombiner implements BiFunction<List<Appointment>, List<AppointmentNotificationSetting>, List<AppointmentNotificationScheduleTime>> {
    public final Object target;
    public final int kind;

    public ScheduleTimeCombiner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public List<AppointmentNotificationScheduleTime> apply(List<Appointment> appointments, List<AppointmentNotificationSetting> settings) {
        switch (kind) {
            case 0:
                return NotificationsScheduleMapper.reminderTimes(appointments, settings);
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
