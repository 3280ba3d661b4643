/*
 * Posts an appointment videoconference notification when called. It goes through the receiver's
 * notification manager, tagged "appointment_videoconference" and keyed by an id derived from the
 * appointment id, and returns Unit.INSTANCE so it can back a Callable-based Rx source such as
 * Completable.fromCallable.
 */
package app.appointment.notification;

import android.app.Notification;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;
import kotlin.Unit;

import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.Callable;

public final class PostVideoconferenceNotificationTask implements Callable {
    public final CreateAppointmentVideoconferenceNotificationReceiver receiver;
    public final long appointmentId;
    public final Notification notification;

    public PostVideoconferenceNotificationTask(CreateAppointmentVideoconferenceNotificationReceiver createAppointmentVideoconferenceNotificationReceiver, long j, Notification notification) {
        this.receiver = createAppointmentVideoconferenceNotificationReceiver;
        this.appointmentId = j;
        this.notification = notification;
    }

    @Override
    public final Object call() {
        CreateAppointmentVideoconferenceNotificationReceiver receiver = this.receiver;
        long appointmentId = this.appointmentId;
        Notification notification = this.notification;
        NotificationManagerCompat notificationManager = receiver.notificationManager;
        // The long id is cast to int before 210408 is added, so only its low 32 bits count:
        // appointment 5 gives id 210413, and the separate tag keeps these apart from reminder ids.
        notificationManager.notify("appointment_videoconference", (int) appointmentId + 210408, notification);
        return Unit.INSTANCE;
    }
}
