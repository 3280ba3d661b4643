/*
 * Builds the water intake reminder notification for a quick-add amount. Tapping the body opens the
 * record screen, one action broadcasts the amount to the action receiver, and another opens the
 * dialog that turns the reminders off. The quick-add label is read from the liquid container
 * repository while the notification is being built.
 */
package reports;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.waterintake.receiver.WaterIntakeNotificationActionClickReceiver;
import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsDialogActivity;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

import liquidcontainer.LiquidContainerRepository;

import preferences.WaterIntakePreferencesRepository;

import utility.PendingIntents;

/**
 * Builds the water intake reminder: opens the record screen, and has a quick-add action (adds the
 * given amount through WaterIntakeNotificationActionClickReceiver) and a silence action
 * (DisableWaterIntakeNotificationsDialogActivity).
 */
public final class WaterIntakeReportGenerator {
    public final LiquidContainerRepository liquidContainerRepository;
    public final WaterIntakePreferencesRepository waterIntakePreferencesRepository;
    public final Context context;

    public WaterIntakeReportGenerator(LiquidContainerRepository liquidContainerRepository,
                                      WaterIntakePreferencesRepository waterIntakePreferencesRepository,
                                      Context context) {
        this.liquidContainerRepository = liquidContainerRepository;
        this.waterIntakePreferencesRepository = waterIntakePreferencesRepository;
        this.context = context;
    }

    /**
     * quantity is the quick-add amount in ml (the chosen container's volume).
     */
    public Notification buildWaterIntakeNotification(Context context, float quantity) {
        // Everything here uses the context argument, not the field of the same name.
        PendingIntent contentIntent = PendingIntents.getImmutableActivity(context, 97070012,
                RecordWaterIntakeActivity.createIntent(context, null, "patient_water_intake_reminder_notification"),
                PendingIntent.FLAG_UPDATE_CURRENT);
        Intent addIntent = new Intent(context, WaterIntakeNotificationActionClickReceiver.class)
                .putExtra("param_quantity", quantity);
        // With FLAG_UPDATE_CURRENT, an existing matching pending intent takes this intent's
        // extras, so a reminder built again with a new quantity adds the new amount.
        PendingIntent addAction = PendingIntents.getImmutableBroadcast(context, 97070012, addIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Intent silenceIntent = new Intent(context, DisableWaterIntakeNotificationsDialogActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent silenceAction = PendingIntents.getImmutableActivity(context, 97070013, silenceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // setAutoCancel removes the notification when its body is tapped; tapping an action does
        // not dismiss it.
        return new NotificationCompat.Builder(context, "water_intake_notifications")
                .setContentIntent(contentIntent)
                .setContentTitle(context.getText(R.string.notification_water_intake_title))
                .setContentText(context.getText(R.string.notification_water_intake_content_text))
                .setSmallIcon(R.drawable.ic_logotype)
                .setColor(ContextCompat.getColor(context, R.color.notification_icon_color))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .addAction(R.drawable.ic_cup_water_grey_24dp, quickAddLabel(context, quantity), addAction)
                .addAction(R.drawable.ic_bell_off_grey_24dp,
                        context.getString(R.string.notification_water_intake_silence_action_button), silenceAction)
                .build();
    }

    /** "<container> (<n> ml)" for the chosen container, or the plain amount when none is chosen. */
    private String quickAddLabel(Context context, float quantity) {
        // blockingGet holds the caller until the repository answers. An error becomes UNKNOWN
        // instead of failing the build, so a failed lookup still gives a notification with the
        // plain amount.
        LiquidContainerType type = liquidContainerRepository.observeLiquidContainer()
                .onErrorReturnItem(LiquidContainerType.UNKNOWN).blockingGet();
        // A container with no name resource falls back as well; e.g. quantity 199.6 gives "200
        // ml", while a named container gives its singular name followed by " (200 ml)".
        if (type == LiquidContainerType.UNKNOWN || type.nameRes == 0) {
            return Math.round(quantity) + " ml";
        }
        return context.getResources().getQuantityString(type.nameRes, 1) + " (" + Math.round(quantity) + " ml)";
    }
}
