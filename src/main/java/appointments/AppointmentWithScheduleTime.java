package appointments;

import app.appointment.Appointment;

import java.time.LocalDateTime;

/**
 * An appointment together with the time its reminder fires.
 */
public final class AppointmentWithScheduleTime {
    public final Appointment appointment;
    public final LocalDateTime scheduleTime;

    public AppointmentWithScheduleTime(Appointment appointment, LocalDateTime scheduleTime) {
        this.appointment = appointment;
        this.scheduleTime = scheduleTime;
    }
}
