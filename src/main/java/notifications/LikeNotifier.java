/*
 * Builds and posts a like notification together with a group summary, both under the group key
 * "likes_group_key". Two alias methods forward to showLikeNotification with their arguments
 * unchanged. The caller chooses the tag and id for the individual notification, so cancelling with
 * the same pair removes it. The summary always uses one fixed tag and id, so each call replaces
 * the previous summary rather than adding another.
 */
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;

import co.torravel.ikarian.R;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

public final class LikeNotifier {

  /** The like notification under the name app/callbacks3/TaggedCallback calls it by. */
  public static void showNotification(Context context, NotificationManagerCompat notificationManager,
      String channel, String notificationText, Bitmap imageBitmap, PendingIntent intent,
      String notificationTag, int notificationId) {
    showLikeNotification(context, notificationManager, channel, notificationText, imageBitmap, intent,
        notificationTag, notificationId);
  }

  /** The like notification under the name app/notifications/SwitchingCallback calls it by. */
  public static void show(Context context, NotificationManagerCompat notificationManager,
      String channel, String notificationText, Bitmap imageBitmap, PendingIntent intent,
      String notificationTag, int notificationId) {
    showLikeNotification(context, notificationManager, channel, notificationText, imageBitmap, intent,
        notificationTag, notificationId);
  }

  /**
   * Both notifications share the channel, text and content intent. Only the individual one sets a
   * sound, priority and large image. The summary is marked silent.
   */
  public static void showLikeNotification(Context context, NotificationManagerCompat notificationManager,
      String channel, String notificationText, Bitmap imageBitmap, PendingIntent intent,
      String notificationTag, int notificationId) {
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel);
    builder.setStyle(new NotificationCompat.BigTextStyle());
    builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
    builder.setColor(ContextCompat.getColor(context, R.color.notification_icon_color));
    builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
    builder.setAutoCancel(true);
    builder.setSmallIcon(R.drawable.ic_logotype);
    // A null bitmap is accepted by the builder and leaves the notification without a large icon.
    builder.setLargeIcon(imageBitmap);
    builder.setContentTitle(
        context.getString(R.string.notification_professional_like_activity_title));
    builder.setContentText(notificationText);
    builder.setContentIntent(intent);
    builder.setGroup("likes_group_key");
    Notification notification = builder.build();

    NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(context, channel);
    summaryBuilder.setStyle(new NotificationCompat.BigTextStyle());
    summaryBuilder.setColor(ContextCompat.getColor(context, R.color.notification_icon_color));
    summaryBuilder.setAutoCancel(true);
    summaryBuilder.setSmallIcon(R.drawable.ic_logotype);
    summaryBuilder.setContentTitle(
        context.getString(R.string.notification_professional_like_activity_title));
    summaryBuilder.setContentText(notificationText);
    summaryBuilder.setContentIntent(intent);
    summaryBuilder.setGroupSummary(true);
    summaryBuilder.setGroup("likes_group_key");
    // With GROUP_ALERT_SUMMARY, Android lets only the group summary alert for this group, and the
    // child notifications stay quiet.
    summaryBuilder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY);
    summaryBuilder.setSilent(true);
    Notification summaryNotification = summaryBuilder.build();

    // The individual notification is posted before the summary, so the group has a child by the
    // time its summary appears.
    notificationManager.notify(notificationTag, notificationId, notification);
    // Group summaries are only posted on Android N and newer
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // The fixed tag and id 1 make every call overwrite one shared summary rather than posting a
      // new one per like.
      notificationManager.notify("NOTIFICATION_LIKE_SUMMARY_TAG", 1, summaryNotification);
    }
  }
}
