package app.appointment.notification;

import android.app.Notification;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentReminderNotificationReceiver;

/**
 * Turns each built notification into a completable that posts it with the reminder id.
 */
public final class NotificationPoster implements wm.h_2 {
    public final CreateAppointmentReminderNotificationReceiver receiver;
    public final int notificationId;

    public NotificationPoster(CreateAppointmentReminderNotificationReceiver createAppointmentReminderNotificationReceiver, int i) {
        this.receiver = createAppointmentReminderNotificationReceiver;
        this.notificationId = i;
    }

    @Override
    public final Object apply(Object obj) {
        CreateAppointmentReminderNotificationReceiver receiver = this.receiver;
        int notificationId = this.notificationId;
        Notification notification = (Notification) obj;
        return vm.a_2.h(new PostReminderNotificationTask(receiver, notificationId, notification));
    }
}
