package app.videoconference;

import app.appointment.Appointment;

import java.time.LocalDateTime;

/** When the videoconference notification of an appointment goes off (app.callback.ActionRouter kind 0 sets its alarm). */
public final class VideoconferenceNotificationTime {
    public final Appointment appointment;
    public final LocalDateTime triggerDateTime;

    public VideoconferenceNotificationTime(Appointment appointment, LocalDateTime triggerDateTime) {
        this.appointment = appointment;
        this.triggerDateTime = triggerDateTime;
    }

    @Override
    public String toString() {
        return "VideoconferenceNotificationTime(appointment=" + appointment + ", triggerDateTime=" + triggerDateTime + ")";
    }
}
