package app.di;

import appointment.repository.AppointmentRepository;

/**
 * What the videoconference notifications are computed from: the stored appointments, of which
 * the upcoming ones with a videoconference link get a notification at their begin time.
 */
public final class DashboardWidgetItem {
    public final AppointmentRepository repository;

    public DashboardWidgetItem(CalculateAppointmentVideoconferenceNotificationsScheduleTimeUseCase useCase) {
        this.repository = useCase.getAppointmentManager();
    }
}
