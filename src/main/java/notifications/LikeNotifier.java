package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;

import co.torravel.ikarian.R;

import androidx.core.app.NotificationManagerCompat;
import h2.NotificationBuilder;
import h2.NotificationStyle;

import i2.ColorResolver;

/**
 * Posts a like as a child notification plus a group summary, both keyed to "likes_group_key", so
 * that repeated likes collapse under one entry.
 */
public final class LikeNotifier {

  public static void showLikeNotification(Context context, NotificationManagerCompat notificationManager,
      String channel, String notificationText, Bitmap imageBitmap, PendingIntent intent,
      String notificationTag, int notificationId) {
    NotificationBuilder builder = new NotificationBuilder(context, channel);
    builder.setStyle(new NotificationStyle());
    // Only the child sets a sound; the summary is marked silent so a post of both alerts once.
    builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
    builder.color = ColorResolver.resolve(context, R.color.notification_icon_color);
    builder.priority = 0;
    builder.setAutoCancel(true);
    builder.notification.icon = R.drawable.ic_logotype;
    builder.setLargeIcon(imageBitmap);
    builder.setContentTitle(
        context.getString(R.string.notification_professional_like_activity_title));
    builder.setContentText(notificationText);
    builder.contentIntent = intent;
    // Child and summary must share this exact key or the system will not group them.
    builder.groupKey = "likes_group_key";
    Notification notification = builder.build();

    NotificationBuilder summaryBuilder = new NotificationBuilder(context, channel);
    summaryBuilder.setStyle(new NotificationStyle());
    summaryBuilder.color = ColorResolver.resolve(context, R.color.notification_icon_color);
    summaryBuilder.setAutoCancel(true);
    summaryBuilder.notification.icon = R.drawable.ic_logotype;
    summaryBuilder.setContentTitle(
        context.getString(R.string.notification_professional_like_activity_title));
    summaryBuilder.setContentText(notificationText);
    summaryBuilder.contentIntent = intent;
    summaryBuilder.groupSummary = true;
    summaryBuilder.groupKey = "likes_group_key";
    // Alert behavior 1 is passed alongside silent so that the summary alone never raises an alert
    // when it is reposted.
    summaryBuilder.groupAlertBehavior = 1;
    summaryBuilder.silent = true;
    Notification summaryNotification = summaryBuilder.build();

    // The child is posted first, under the caller's tag and id, so each like gets its own entry
    // and a later cancel with the same tag and id removes only that one.
    notificationManager.notify(notificationTag, notificationId, notification);
    // Group summaries are only posted on Android N and newer
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Fixed tag and id, so each post replaces the single shared summary instead of adding
      // another.
      notificationManager.notify("NOTIFICATION_LIKE_SUMMARY_TAG", 1, summaryNotification);
    }
  }
}
