package reminderdata;

import app.di.AppointmentNotificationScheduleTime;
import app.di.CalculateAppointmentNotificationsScheduleTimeUseCase;
import app.di.NotificationsScheduleMapper;

import io.reactivex.rxjava3.core.Single;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The appointment reminders to schedule: every stored appointment paired with every appointment
 * notification setting, at the time the setting puts before the appointment.
 */
public final class ReminderRepository {
    public final CalculateAppointmentNotificationsScheduleTimeUseCase useCase;

    public ReminderRepository(CalculateAppointmentNotificationsScheduleTimeUseCase useCase) {
        this.useCase = useCase;
    }

    /** The reminders that go off after from, earliest first. */
    public Single<List<AppointmentNotificationScheduleTime>> loadFrom(LocalDateTime from) {
        return Single.zip(
                useCase.getAppointmentManager().observeAppointments(),
                useCase.getAppointmentNotificationSettingManager().getAll(),
                NotificationsScheduleMapper::reminderTimes)
            .map(times -> {
                List<AppointmentNotificationScheduleTime> ahead = new ArrayList<>(times.size());
                for (AppointmentNotificationScheduleTime time : times) {
                    if (time.getScheduleTime().isAfter(from)) {
                        ahead.add(time);
                    }
                }
                return ahead;
            });
    }
}
