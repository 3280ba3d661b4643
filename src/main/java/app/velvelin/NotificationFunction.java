package app.velvelin;

import android.app.Notification;

import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;

import app.checks.Preconditions;
import app.functions.MapFunction;
import app.reactive.CompletableTask;

/**
 * Maps a built notification to a task that posts it with the stored id.
 */
public final class NotificationFunction implements MapFunction {
    public final CreateVelveLinNotificationReceiver receiver;
    public final int notificationId;

    public NotificationFunction(CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver, int notificationId) {
        this.receiver = createVelveLinNotificationReceiver;
        this.notificationId = notificationId;
    }

    @Override // app.functions.MapFunction
    public final Object apply(Object obj) {
        CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver = this.receiver;
        int notificationId = this.notificationId;
        Notification notification = (Notification) obj;
        CreateVelveLinNotificationReceiver.Companion companion = CreateVelveLinNotificationReceiver.Companion;
        Preconditions.checkParameterNotNull(createVelveLinNotificationReceiver, "this$0");
        // Posting is deferred until the task is subscribed.
        return CompletableTask.fromCallable(new NotifyCallable(createVelveLinNotificationReceiver, notificationId, notification));
    }
}
