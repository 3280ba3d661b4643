package mapping;

import app.appointment.Appointment;
import app.di.AppointmentVideoconferenceNotificationScheduleTime;
import app.di.NotificationsScheduleMapper;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Kind 1: the loaded appointments to the videoconference notification times (upcoming
 * appointments with a videoconference link, at their begin time, earliest first).
 */
public final class WidgetItemMapper implements Function<List<Appointment>, List<AppointmentVideoconferenceNotificationScheduleTime>> {
    public final Object target;
    public final int kind;

    public WidgetItemMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public List<AppointmentVideoconferenceNotificationScheduleTime> apply(List<Appointment> appointments) {
        switch (kind) {
            case 1:
                return NotificationsScheduleMapper.videoconferenceTimes(appointments);
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
