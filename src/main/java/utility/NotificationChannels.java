/*
 * Registers eight notification channels, one each for water intake, meal plan, appointments,
 * messages, food diary, campaigns, measurements and physical activity, all at default importance.
 * Channels exist only from Android 8 (API 26, O), so on older versions the method does nothing.
 */
package utility;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import co.torravel.ikarian.R;

import java.util.ArrayList;
import java.util.List;

public final class NotificationChannels {
    public static void createChannels(Context context) {
        // NotificationChannel is not available below API 26, so the whole body is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            final List<NotificationChannel> channels = new ArrayList<>();
            // The first argument is the channel id and the localized string is the name users see.
            // Notifications must use these exact ids to be posted to the channel.
            channels.add(new NotificationChannel("water_intake_notifications", context.getString(R.string.water_notifications_channel_description), NotificationManager.IMPORTANCE_DEFAULT));
            channels.add(new NotificationChannel("meal_plan_notifications", context.getString(R.string.meal_plan_notifications_channel_description), NotificationManager.IMPORTANCE_DEFAULT));
            channels.add(new NotificationChannel("appointments_notifications", context.getString(R.string.appointments_notifications_channel_description), NotificationManager.IMPORTANCE_DEFAULT));
            channels.add(new NotificationChannel("messages_notifications", context.getString(R.string.messages_notifications_channel_description), NotificationManager.IMPORTANCE_DEFAULT));
            channels.add(new NotificationChannel("food_diary_notifications", context.getString(R.string.food_diary_notifications_channel_description), NotificationManager.IMPORTANCE_DEFAULT));
            channels.add(new NotificationChannel("campaign_notifications", context.getString(R.string.campaign_notifications_channel_description), NotificationManager.IMPORTANCE_DEFAULT));
            channels.add(new NotificationChannel("measurements_notifications", context.getString(R.string.measurements_notifications_channel_description), NotificationManager.IMPORTANCE_DEFAULT));
            channels.add(new NotificationChannel("physical_activity_notifications", context.getString(R.string.physical_activity_notifications_channel_description), NotificationManager.IMPORTANCE_DEFAULT));
            if (notificationManager != null) {
                // Re-creating a channel that already exists keeps the user's settings for it, so
                // this can run on every launch.
                notificationManager.createNotificationChannels(channels);
            }
        }
    }
}
