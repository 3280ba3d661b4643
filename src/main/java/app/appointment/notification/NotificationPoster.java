/*
 * Adapts each built reminder Notification into a Completable that posts it. apply wraps a
 * PostReminderNotificationTask holding the receiver, the fixed notification id and the
 * notification, so nothing is posted until the Completable is subscribed.
 */
package app.appointment.notification;

import android.app.Notification;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentReminderNotificationReceiver;

/**
 * One instance serves one notification id, so every Notification it posts uses the same tag and
 * id, and each one replaces the last.
 */
public final class NotificationPoster implements Function<Notification, CompletableSource> {
    public final CreateAppointmentReminderNotificationReceiver receiver;
    public final int notificationId;

    public NotificationPoster(CreateAppointmentReminderNotificationReceiver createAppointmentReminderNotificationReceiver, int i) {
        this.receiver = createAppointmentReminderNotificationReceiver;
        this.notificationId = i;
    }

    @Override
    public final CompletableSource apply(Notification obj) {
        CreateAppointmentReminderNotificationReceiver receiver = this.receiver;
        int notificationId = this.notificationId;
        Notification notification = (Notification) obj;
        return Completable.fromCallable(new PostReminderNotificationTask(receiver, notificationId, notification));
    }
}
