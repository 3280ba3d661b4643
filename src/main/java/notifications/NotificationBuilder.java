package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Notification builder whose content intent, color and small icon (notification.icon) are set
 * as fields; build() applies them.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    public PendingIntent contentIntent;
    public int color;
    /** Holds the small icon (notification.icon) until build(). */
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    @Override
    public Notification build() {
        if (contentIntent != null) {
            setContentIntent(contentIntent);
        }
        if (notification.icon != 0) {
            setSmallIcon(notification.icon);
        }
        setColor(color);
        return super.build();
    }
}
