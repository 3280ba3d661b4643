/*
 * Builds and posts a campaign notification once an upstream Boolean reports whether notifications
 * are enabled, and posts nothing when they are off. The worker supplies the context, the title and
 * body from its input data, and the notification manager. The action URL drives both the tap
 * intent and the notification's identity.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import co.torravel.nutrium.MainActivity;
import co.torravel.nutrium.campaign.worker.CreateCampaignNotificationWorker;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;

import utility.PendingIntents;

public final class CampaignNotificationBuilder implements Function {
    public final CreateCampaignNotificationWorker worker;
    public final String actionUrl;
    public final String backupUrl;

    @Override
    public final Object apply(Object value) {
        Boolean notificationsEnabled = (Boolean) value;
        // The value is unboxed here, so a null input throws a NullPointerException.
        if (notificationsEnabled) {
            // One hash serves as both the PendingIntent request code and the notification id. A
            // second campaign with the same action URL therefore replaces the first notification
            // and, through FLAG_UPDATE_CURRENT, the extras of its pending intent.
            int hashCode = actionUrl.hashCode();
            Intent intent = MainActivity.createIntent(worker.getApplicationContext(), null)
                    .putExtra("param_from_campaign_notification", true)
                    .putExtra("param_campaign_action_url", actionUrl)
                    .putExtra("param_campaign_action_url", backupUrl);
            PendingIntent pendingIntent = PendingIntents.getImmutableActivity(
                    worker.getApplicationContext(), hashCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(worker.getApplicationContext(), "campaign_notifications");
            builder.setColor(ContextCompat.getColor(
                    worker.getApplicationContext(), co.torravel.ikarian.R.color.notification_icon_color));
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            builder.setAutoCancel(true);
            builder.setSmallIcon(co.torravel.ikarian.R.drawable.ic_logotype);
            // If the input data has no param_title or param_body key, the notification text is
            // null.
            builder.setContentTitle(worker.getInputData().getString("param_title"));
            builder.setContentText(worker.getInputData().getString("param_body"));
            builder.setContentIntent(pendingIntent);
            Notification notification = builder.build();
            worker.notificationManager.notify("CampaignNotification", hashCode, notification);
        }
        // Unit is returned whether or not a notification was posted, so callers learn only that
        // the step finished.
        return Unit.INSTANCE;
    }

    public CampaignNotificationBuilder(
            CreateCampaignNotificationWorker worker,
            String actionUrl,
            String backupUrl
    ) {
        this.worker = worker;
        this.actionUrl = actionUrl;
        this.backupUrl = backupUrl;
    }
}
