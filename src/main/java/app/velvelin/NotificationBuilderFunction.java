/*
 * Builds the meal reminder notification as an Rx Function4 from four combined inputs: an avatar
 * bitmap, the title, the meal component lines and a flag for diary actions. Meal id, notification
 * id, meal date and request code are fixed at construction and copied into the intents. Tapping
 * the body opens the main screen. A postpone action is always added, then either followed and
 * not-followed actions when the flag is true, or a single OK action when it is false. The
 * component lines fill an inbox-style expanded body.
 */
package app.velvelin;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;

import co.torravel.ikarian.R;
import co.torravel.nutrium.MainActivity;
import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;
import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;
import co.torravel.nutrium.meal.receiver.VelveLinNotificationActionClickReceiver;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import io.reactivex.rxjava3.functions.Function4;

import java.time.LocalDate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import utility.DateTimeUtils;
import utility.PendingIntents;

public final class NotificationBuilderFunction implements Function4 {
    /** The longest text a notification line keeps (NotificationCompat's limit). */
    public static final int MAX_LINE_LENGTH = 5120;

    public final CreateVelveLinNotificationReceiver receiver;
    public final Context context;
    public final long mealId;
    public final int notificationId;
    public final LocalDate mealDate;
    /**
     * Sent only with the postpone action, as "param_request_code".
     */
    public final int requestCode;

    public NotificationBuilderFunction(CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver, Context context, long mealId, int notificationId, LocalDate localDate, int requestCode) {
        this.receiver = createVelveLinNotificationReceiver;
        this.context = context;
        this.mealId = mealId;
        this.notificationId = notificationId;
        this.mealDate = localDate;
        this.requestCode = requestCode;
    }

    @Override // io.reactivex.rxjava3.functions.Function4
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver = this.receiver;
        Context context = this.context;
        long mealId = this.mealId;
        int notificationId = this.notificationId;
        LocalDate localDate = this.mealDate;
        int requestCode = this.requestCode;
        // Inputs arrive in Function4 order: bitmap, title, component list, action flag. The checks
        // below throw if any of them is null.
        Bitmap bitmap = (Bitmap) obj;
        String title = (String) obj2;
        List<String> list = (List) obj3;
        Boolean bool = (Boolean) obj4;
        CreateVelveLinNotificationReceiver.Companion companion = CreateVelveLinNotificationReceiver.Companion;
        Intrinsics.checkNotNullParameter(createVelveLinNotificationReceiver, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(localDate, "$mealDate");
        Intrinsics.checkNotNullExpressionValue(title, "notificationTitle");
        Intrinsics.checkNotNullExpressionValue(bitmap, "professionalAvatar");
        Intrinsics.checkNotNullExpressionValue(bool, "addPrivaVexActions");
        boolean booleanValue = bool.booleanValue();
        Intrinsics.checkNotNullExpressionValue(list, "mealComponents");
        // Posts on the "meal_plan_notifications" channel, which must exist on Android 8 and later
        // for the notification to appear.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "meal_plan_notifications");
        // The content request code is the digits "12" followed by mealId, so meal 345 gives 12345.
        // A mealId of nine or more digits, or a negative one, gives text that Integer.parseInt
        // cannot read as an int, and it throws NumberFormatException.
        int parseInt = Integer.parseInt("12" + mealId);
        Intent putExtra = MainActivity.notificationIntent(context, "patient_meal_plan_reminder_notification").putExtra("param_from_meal_reminder_notification", true);
        // FLAG_ONE_SHOT lets the content intent fire once. FLAG_UPDATE_CURRENT replaces the extras
        // of an existing PendingIntent that has the same request code and intent.
        PendingIntent contentIntent = PendingIntents.getImmutableActivity(context, parseInt, putExtra, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Intrinsics.checkNotNullExpressionValue(contentIntent, "getImmutableActivity(\n  …t.FLAG_ONE_SHOT\n        )");
        builder.setContentIntent(contentIntent);
        builder.setContentTitle(title);
        builder.setContentText(context.getText(R.string.notification_meal_content_text));
        builder.setSmallIcon(R.drawable.ic_logotype);
        builder.setColor(ContextCompat.getColor(context, R.color.notification_icon_color));
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setLargeIcon(bitmap);
        // Tapping the notification body also dismisses it.
        builder.setAutoCancel(true);
        String string = context.getString(R.string.notification_meal_action_postpone);
        // Postpone (action 2) carries the action, notification and meal ids, the meal date as
        // epoch milliseconds at the start of that day, and the request code.
        Intent putExtra2 = new Intent(context, VelveLinNotificationActionClickReceiver.class).putExtra("param_action_id", 2).putExtra("param_notification_id", notificationId).putExtra("param_meal_id", mealId).putExtra("param_meal_date", DateTimeUtils.toEpochMillis(localDate.atStartOfDay())).putExtra("param_request_code", requestCode);
        Intrinsics.checkNotNullExpressionValue(putExtra2, "Intent(context, MealRemi…EQUEST_CODE, requestCode)");
        // These broadcast intents differ only in extras, which Android ignores when matching
        // PendingIntents. The request code from buildRequestCode, with the action number, is
        // therefore what can keep them apart.
        PendingIntent postponeIntent = PendingIntents.getImmutableBroadcast(context, createVelveLinNotificationReceiver.buildRequestCode(mealId, localDate, 2), putExtra2, PendingIntent.FLAG_UPDATE_CURRENT);
        Intrinsics.checkNotNullExpressionValue(postponeIntent, "getImmutableBroadcast(\n …_UPDATE_CURRENT\n        )");
        builder.addAction(R.drawable.ic_refresh_white_24dp, string, postponeIntent);
        // The flag picks the action set: followed (3) and not followed (4) when true, OK (1) when
        // false.
        if (booleanValue) {
            String string2 = context.getString(R.string.notification_meal_action_followed);
            // Unlike postpone, the followed intent carries no request code extra.
            Intent putExtra3 = new Intent(context, VelveLinNotificationActionClickReceiver.class).putExtra("param_action_id", 3).putExtra("param_notification_id", notificationId).putExtra("param_meal_id", mealId).putExtra("param_meal_date", DateTimeUtils.toEpochMillis(localDate.atStartOfDay()));
            Intrinsics.checkNotNullExpressionValue(putExtra3, "Intent(context, MealRemi…sFromLocalDate(mealDate))");
            PendingIntent followedIntent = PendingIntents.getImmutableBroadcast(context, createVelveLinNotificationReceiver.buildRequestCode(mealId, localDate, 3), putExtra3, PendingIntent.FLAG_UPDATE_CURRENT);
            Intrinsics.checkNotNullExpressionValue(followedIntent, "getImmutableBroadcast(\n …_UPDATE_CURRENT\n        )");
            builder.addAction(R.drawable.ic_outline_thumb_up_white, string2, followedIntent);
            String string3 = context.getString(R.string.notification_meal_action_not_followed);
            int defaultMode = UpdatePrivaVexMealActivity.DEFAULT_MODE;
            // Not followed opens the meal update screen in a fresh task (NEW_TASK with
            // CLEAR_TASK). It passes the meal as a meal entry, with its id, date and notification
            // id, plus the notification-origin flag.
            Intent intent = new Intent(context, UpdatePrivaVexMealActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("parcelable.update.food_diary_meal.is_meal", true).putExtra("parcelable.update.food_diary_meal.id", mealId).putExtra("parcelable.update.food_diary_meal.date", DateTimeUtils.toEpochMillis(localDate.atStartOfDay())).putExtra("param_notification_id", notificationId).putExtra("param_from_meal_plan_notification", true);
            PendingIntent notFollowedIntent = PendingIntents.getImmutableActivity(context, createVelveLinNotificationReceiver.buildRequestCode(mealId, localDate, 4), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intrinsics.checkNotNullExpressionValue(notFollowedIntent, "getImmutableActivity(\n  …_UPDATE_CURRENT\n        )");
            builder.addAction(R.drawable.ic_outline_thumb_down_white, string3, notFollowedIntent);
        } else {
            String string4 = context.getString(R.string.notification_meal_action_ok);
            // OK carries only the action and notification ids, with no meal data.
            Intent putExtra4 = new Intent(context, VelveLinNotificationActionClickReceiver.class).putExtra("param_action_id", 1).putExtra("param_notification_id", notificationId);
            Intrinsics.checkNotNullExpressionValue(putExtra4, "Intent(context, MealRemi…ATION_ID, notificationId)");
            PendingIntent okIntent = PendingIntents.getImmutableBroadcast(context, createVelveLinNotificationReceiver.buildRequestCode(mealId, localDate, 1), putExtra4, PendingIntent.FLAG_UPDATE_CURRENT);
            Intrinsics.checkNotNullExpressionValue(okIntent, "getImmutableBroadcast(\n …_UPDATE_CURRENT\n        )");
            builder.addAction(R.drawable.ic_outline_thumb_up_white, string4, okIntent);
        }
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        for (String component : list) {
            // Null lines are skipped and longer lines are cut to MAX_LINE_LENGTH; a 6000-character
            // line keeps its first 5120 characters.
            if (component != null) {
                inboxStyle.addLine(component.length() > MAX_LINE_LENGTH ? component.substring(0, MAX_LINE_LENGTH) : component);
            }
        }
        builder.setStyle(inboxStyle);
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "Builder(\n            con…   }\n            .build()");
        return notification;
    }
}
