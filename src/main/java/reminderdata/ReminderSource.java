package reminderdata;

import app.di.CalculateAppointmentNotificationsScheduleTimeUseCase;

/** Where the appointment notification scheduler takes its reminders from. */
public final class ReminderSource {
    public final ReminderRepository repository;

    public ReminderSource(CalculateAppointmentNotificationsScheduleTimeUseCase useCase) {
        this.repository = new ReminderRepository(useCase);
    }
}
