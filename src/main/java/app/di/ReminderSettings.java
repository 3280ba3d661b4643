package app.di;

import app.dao.Repository;

import appointment.repository.AppointmentRepository;

/**
 * What the appointment reminders are computed from: the stored appointments and the
 * appointment notification settings (how long before an appointment each reminder goes off).
 */
public final class ReminderSettings {
    public final AppointmentRepository appointments;
    public final Repository notificationSettings;

    public ReminderSettings(CalculateAppointmentNotificationsScheduleTimeUseCase useCase) {
        this.appointments = useCase.getAppointmentManager();
        this.notificationSettings = useCase.getAppointmentNotificationSettingManager();
    }
}
