package reminder;

import app.appointment.Appointment;

import java.time.LocalDateTime;

/**
 * An appointment with the time its reminder is due.
 */
public final class AppointmentReminder {
    public final Appointment appointment;
    public final LocalDateTime reminderTime;

    public AppointmentReminder(Appointment appointment, LocalDateTime reminderTime) {
        this.appointment = appointment;
        this.reminderTime = reminderTime;
    }
}
