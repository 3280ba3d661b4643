/*
 * Posts one notification, when called, through the receiver's NotificationManagerCompat, tagged
 * "meal_reminder_notification" with the given id.
 */
package app.velvelin;

import kotlin.Unit;
import android.app.Notification;

import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.Callable;

public final class NotifyCallable implements Callable {

    public final CreateVelveLinNotificationReceiver receiver;
    public final int notificationId;
    public final Notification notification;

    public NotifyCallable(CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver, int notificationId, Notification notification) {
        this.receiver = createVelveLinNotificationReceiver;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver = this.receiver;
        int notificationId = this.notificationId;
        Notification notification = this.notification;
        CreateVelveLinNotificationReceiver.Companion companion = CreateVelveLinNotificationReceiver.Companion;
        Intrinsics.checkNotNullParameter(createVelveLinNotificationReceiver, "this$0");
        // notificationManager must be set before call runs. If it is null,
        // UninitializedPropertyAccessException is thrown and the throw null after it is never
        // reached.
        NotificationManagerCompat notificationManager = createVelveLinNotificationReceiver.notificationManager;
        if (notificationManager != null) {
            // The tag and id together identify the notification, so posting again with the same
            // pair replaces the one shown instead of adding another.
            notificationManager.notify("meal_reminder_notification", notificationId, notification);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
        throw null;
    }
}
