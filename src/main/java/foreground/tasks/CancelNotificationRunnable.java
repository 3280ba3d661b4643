/*
 * Captures a SystemForegroundService and a notification id at construction, so that run performs
 * cancelNotification for that id whenever it is executed.
 */
package foreground.tasks;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {

    public final int notificationId;
    public final SystemForegroundService service;

    public CancelNotificationRunnable(SystemForegroundService service, int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        service.cancelNotification(notificationId);
    }
}
