/*
 * Maps a built Notification to a Completable that posts it, linking the builder step of an Rx
 * chain to the posting step. Nothing is shown when apply runs. Completable.fromCallable defers the
 * NotifyCallable until subscription, and any exception it throws reaches the subscriber as an
 * error instead of escaping apply.
 */
package app.velvelin;

import android.app.Notification;

import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Completable;

public final class NotificationFunction implements Function {
    public final CreateVelveLinNotificationReceiver receiver;
    /**
     * Passed on unchanged, so the posted notification uses the same id the builder put into its
     * intents.
     */
    public final int notificationId;

    public NotificationFunction(CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver, int notificationId) {
        this.receiver = createVelveLinNotificationReceiver;
        this.notificationId = notificationId;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver = this.receiver;
        int notificationId = this.notificationId;
        Notification notification = (Notification) obj;
        CreateVelveLinNotificationReceiver.Companion companion = CreateVelveLinNotificationReceiver.Companion;
        Intrinsics.checkNotNullParameter(createVelveLinNotificationReceiver, "this$0");
        return Completable.fromCallable(new NotifyCallable(createVelveLinNotificationReceiver, notificationId, notification));
    }
}
