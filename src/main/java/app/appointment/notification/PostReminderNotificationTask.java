/*
 * Posts an appointment reminder when called. call reads the notification manager from the receiver
 * given at construction, notifies with tag "appointment_reminder" and the stored id, and returns
 * Unit.INSTANCE so it can back Completable.fromCallable.
 */
package app.appointment.notification;

import android.app.Notification;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentReminderNotificationReceiver;
import kotlin.Unit;

import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.Callable;

public final class PostReminderNotificationTask implements Callable {
    public final CreateAppointmentReminderNotificationReceiver receiver;
    public final int notificationId;
    public final Notification notification;

    public PostReminderNotificationTask(CreateAppointmentReminderNotificationReceiver createAppointmentReminderNotificationReceiver, int i, Notification notification) {
        this.receiver = createAppointmentReminderNotificationReceiver;
        this.notificationId = i;
        this.notification = notification;
    }

    @Override
    public final Object call() {
        CreateAppointmentReminderNotificationReceiver receiver = this.receiver;
        int notificationId = this.notificationId;
        Notification notification = this.notification;
        NotificationManagerCompat notificationManager = receiver.notificationManager;
        // The tag and id together identify the notification, so posting again with the same pair
        // replaces the shown reminder instead of adding another.
        notificationManager.notify("appointment_reminder", notificationId, notification);
        return Unit.INSTANCE;
    }
}
