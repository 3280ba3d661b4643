/*
 * Reads the action id, notification id, meal id and meal date from the intent of the clicked
 * action. It cancels the notification when an id is present, then acts by action id; any other id,
 * including a missing one, does nothing more. Postponing rebuilds the alarm intent through
 * CreateVelveLinNotificationReceiver.Companion with the same request code. Because of
 * FLAG_UPDATE_CURRENT, that pending intent replaces the one registered under the request code
 * instead of adding another.
 */
package co.torravel.nutrium.meal.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.concurrent.TimeUnit;

import analytics.EventPropertiesWithoutValue;
import app.analytics.AnalyticsLogger;
import app.work2.WorkManagerScheduler;
import receiver.BaseBroadcastReceiver;
import utility.ExactAlarmScheduler;
import utility.PendingIntents;

/**
 * The actions of the VelveLin notification (param_action_id): 1 OK closes it, 2 postpone closes it
 * and sets the same reminder again POSTPONE_MINUTES later, 3 followed closes it and queues the
 * work that marks the meal as followed in the PrivaVex.
 */
public final class VelveLinNotificationActionClickReceiver extends BaseBroadcastReceiver {
    public static final int ACTION_OK = 1;
    public static final int ACTION_POSTPONE = 2;
    public static final int ACTION_FOLLOWED = 3;
    public static final long POSTPONE_MINUTES = 10;

    // set by VelveLinNotificationActionClickReceiverInjector
    public NotificationManagerCompat notificationManager;
    public WorkManagerScheduler billingHelper;
    public AlarmManager alarmManager;
    public AnalyticsLogger analytics;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        int actionId = intent.getIntExtra("param_action_id", -1);
        int notificationId = intent.getIntExtra("param_notification_id", -1);
        long mealId = intent.getLongExtra("param_meal_id", -1L);
        long mealDateMillis = intent.getLongExtra("param_meal_date", System.currentTimeMillis());
        LocalDate mealDate = Instant.ofEpochMilli(mealDateMillis).atZone(ZoneId.systemDefault()).toLocalDate();
        // A missing id is -1 and cancels nothing; the tag must match the one the notification was
        // posted under.
        if (notificationId > -1) {
            notificationManager.cancel(CreateVelveLinNotificationReceiver.NOTIFICATION_TAG, notificationId);
        }
        switch (actionId) {
            case ACTION_POSTPONE: {
                // Falling back to the notification id works because
                // CreateVelveLinNotificationReceiver posts under its request code.
                int requestCode = intent.getIntExtra("param_request_code", notificationId);
                // The trigger timestamp and the alarm time come from separate clock reads, both
                // POSTPONE_MINUTES ahead: a click at 12:00 gives 12:10 for both.
                LocalDateTime at = LocalDateTime.now().plusMinutes(POSTPONE_MINUTES);
                Intent alarm = CreateVelveLinNotificationReceiver.Companion.createIntent(context, mealId, at, mealDate, requestCode);
                PendingIntent pendingIntent = PendingIntents.getBroadcastIntent(context, requestCode, alarm, PendingIntent.FLAG_UPDATE_CURRENT);
                ExactAlarmScheduler.setExactAlarm(alarmManager, System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(POSTPONE_MINUTES), pendingIntent);
                track("postpone_meal");
                break;
            }
            case ACTION_FOLLOWED:
                // A negative meal id skips the work, but the click is still tracked.
                if (mealId > -1) {
                    billingHelper.enqueueMarkMealAsFollowed(mealId, mealDate).enqueue();
                }
                track("followed_meal");
                break;
            default:
                break;
        }
    }

    private void track(String label) {
        // An unset logger skips the event silently.
        if (analytics != null) {
            analytics.logEvent("notifications", new EventPropertiesWithoutValue(label, "click_notification_action", "patient_meal_plan_reminder_notification"));
        }
    }
}
