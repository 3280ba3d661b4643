/*
 * Holds a service, a notification id and a Notification, and on run posts that notification
 * through SystemForegroundService.notify; it is the counterpart to CancelNotificationRunnable.
 */
package foreground.tasks;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotifyForegroundRunnable implements Runnable {

    public final int notificationId;
    public final SystemForegroundService service;
    public final Notification notification;

    public NotifyForegroundRunnable(SystemForegroundService service, int notificationId, Notification notification) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public final void run() {
        // All three values are fixed at construction; run takes no other input.
        service.notify(notificationId, notification);
    }
}
