/*
 * Holds four unrelated callbacks in one class, each reading the two captured values, receiver and
 * param. The single-argument apply picks its body by id: it updates a meal record, builds a
 * deferred picture save for a patient, or turns an error into a retry value or a rethrow. The
 * three-argument apply builds the water-intake reminder notification. onEvent sends one event to
 * two listeners, and onClick opens an external app's store page. Only the single-argument apply
 * reads id. In every method the casts must match what was captured, or they throw
 * ClassCastException.
 */
package app.avatardialog;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;

import app.conversation2.QueryCallable;
import app.conversation3.SwitchFunction;
import app.privavex.data.PrivaVexMealRepositoryImpl;
import app.lanmedex.PrivaVexMeal;
import app.physicalactivity.data.ActivityLogRepositoryImpl;
import activitylog.PhysicalActivityLog;
import app.service.PatientRepository;
import app.waterintake.WaterGoalRepository;
import intake.WaterIntakeLog;

import co.torravel.ikarian.R;
import co.torravel.nutrium.dashboard.view.DashboardDrawer;
import co.torravel.nutrium.enums.ExternalApp;
import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.waterintake.receiver.WaterIntakeNotificationActionClickReceiver;
import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsDialogActivity;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import compat.ColorResolver;

import com.afollestad.materialdialogs.DialogAction;
import listeners.DispatchedEvent;
import listeners.EventDispatcher;

import notifications.NotificationBuilder;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import rx.schedulers.RxSchedulers;
import utility.PendingIntents;

public final class ActionDispatcher implements
        MaterialDialog.SingleButtonCallback,
        Function3,
        Function,
        EventDispatcher.Listener {

    /**
     * Selects which callback body runs.
     */
    public final int id;
    /**
     * First captured value.
     */
    public final Object receiver;
    /**
     * Second captured value.
     */
    public final Object param;

    public ActionDispatcher(final Object receiver,
                            final Object param,
                            final int id) {
        this.id = id;
        this.receiver = receiver;
        this.param = param;
    }

    /**
     * Case 1 runs at once and returns the same meal instance. Case 2 returns a Maybe that does no
     * work until it is subscribed. Case 3, and any id that is not 1 or 2, expects a Throwable and
     * returns a Single.
     */
    @Override
    public final Object apply(final Object object) {
        switch (id) {
            case 1: {
                final PrivaVexMealRepositoryImpl classRef = (PrivaVexMealRepositoryImpl) receiver;
                final PrivaVexMeal privaVexMeal = (PrivaVexMeal) param;
                // The meal is changed in place before the DAO update, so the caller's object
                // matches the stored row: it is visible and has no attachment or conversation id.
                privaVexMeal.attachmentId = null;
                privaVexMeal.isVisible = true;
                privaVexMeal.conversationId = null;
                classRef.mealDao.update(privaVexMeal);
                return privaVexMeal;
            }
            case 2: {
                final PatientRepository patientRepository = (PatientRepository) receiver;
                final Uri patientUri = (Uri) param;
                final Bitmap picture = (Bitmap) object;
                final QueryCallable callable = new QueryCallable(patientRepository, picture, 3);
                // SingleFromCallable waits until subscription before it runs the QueryCallable
                // built from the repository and the bitmap. SwitchFunction then maps that result
                // together with the patient Uri.
                final SingleFromCallable source = new SingleFromCallable<>(callable);
                final SwitchFunction switchFunction = new SwitchFunction(patientRepository, patientUri, 1);
                // subscribeOn runs both the callable and the map on the io scheduler, not on the
                // calling thread. toMaybe turns the Single into a Maybe.
                return source.map(switchFunction).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).toMaybe();
            }
            case 3: {
                final ActivityLogRepositoryImpl classRef = (ActivityLogRepositoryImpl) receiver;
                final PhysicalActivityLog physicalActivityLog = (PhysicalActivityLog) param;
                final Throwable throwable = (Throwable) object;
                // A retryable throwable is replaced by a Single of the original log, so the stream
                // carries on with that log instead of failing. Any other throwable is sent on
                // unchanged as an error.
                return classRef.isRetryable(throwable) ?
                        Single.just(physicalActivityLog) :
                        Single.error(throwable);
            }
            // Every id other than 1, 2 and 3 lands here, 0 included. It expects a
            // WaterGoalRepository receiver and uses the same retry-or-rethrow rule as case 3.
            default: {
                final WaterGoalRepository classRef = (WaterGoalRepository) receiver;
                final WaterIntakeLog waterIntakeLog = (WaterIntakeLog) param;
                final Throwable throwable = (Throwable) object;
                return classRef.isRetryable(throwable) ?
                        Single.just(waterIntakeLog) :
                        Single.error(throwable);
            }
        }
    }

    /**
     * Always calls receiver first and param second. If the first listener throws, the second never
     * sees the event.
     */
    @Override
    public final void onEvent(final DispatchedEvent event) {
        final EventDispatcher.Listener first = (EventDispatcher.Listener) receiver;
        final EventDispatcher.Listener second = (EventDispatcher.Listener) param;
        first.onEvent(event);
        second.onEvent(event);
    }

    /**
     * The dialog action is ignored, so any button opens the store. If no activity can handle the
     * store URL, it tries the web URL instead.
     */
    @Override
    public final void onClick(final MaterialDialog materialDialog, final DialogAction action) {
        final DashboardDrawer dashboardDrawer = (DashboardDrawer) receiver;
        final ExternalApp externalApp = (ExternalApp) param;

        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(externalApp.getPlayStoreUrl()));
            dashboardDrawer.activity.startActivity(intent);
        } catch (final ActivityNotFoundException activityNotFoundException) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(externalApp.getWebUrl()));
            dashboardDrawer.activity.startActivity(intent);
        }
    }

    /**
     * Only param is used here, as the Context. receiver and id are ignored. The three arguments
     * are the large-icon bitmap, the container type whose volume goes into the quick-log action,
     * and that action's label.
     */
    @Override
    public final Object apply(final Object avatar, final Object container, final Object summary) {
        final Context context = (Context) param;
        final Bitmap bitmap = (Bitmap) avatar;
        final LiquidContainerType type = (LiquidContainerType) container;
        final String name = (String) summary;
        final NotificationBuilder notificationBuilder = new NotificationBuilder(context, "water_intake_notifications");
        // Tapping the body opens the record-water screen. With FLAG_UPDATE_CURRENT, a later build
        // under request code 97070012 replaces the extras of a matching PendingIntent instead of
        // making a second one.
        final PendingIntent activityIntent = PendingIntents.getImmutableActivity(context, 97070012,
                RecordWaterIntakeActivity.createIntent(context, null, "patient_water_intake_reminder_notification"),
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.contentIntent = activityIntent;
        final CharSequence title = context.getText(R.string.notification_water_intake_title);
        notificationBuilder.setContentTitle(title);
        final CharSequence text = context.getText(R.string.notification_water_intake_content_text);
        notificationBuilder.setContentText(text);
        notificationBuilder.notification.icon = R.drawable.ic_logotype;
        notificationBuilder.color = ColorResolver.getColor(context, R.color.notification_icon_color);
        final Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.setSound(defaultUri);
        notificationBuilder.setLargeIcon(bitmap);
        // Auto-cancel removes the notification once its body is tapped.
        notificationBuilder.setAutoCancel(true);
        // The quick-log broadcast carries the container's volume in millilitres under
        // param_quantity, so the receiver logs that amount without opening any screen.
        final Intent broadcastIntent = new Intent(context, WaterIntakeNotificationActionClickReceiver.class)
                .putExtra("param_quantity", type.valueInMilliliters);
        // This shares request code 97070012 with the body intent. Because one is a broadcast and
        // the other an activity PendingIntent, the two stay separate.
        final PendingIntent immutableBroadcast = PendingIntents.getImmutableBroadcast(context, 97070012,
                broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.addAction(R.drawable.ic_cup_water_grey_24dp, name, immutableBroadcast);
        final String string = context.getString(R.string.notification_water_intake_silence_action_button);
        final Intent dialogIntent = new Intent(context,
                DisableWaterIntakeNotificationsDialogActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The silence action opens the disable-reminders dialog activity under its own request
        // code, 97070013.
        final PendingIntent immutableActivity = PendingIntents.getImmutableActivity(context, 97070013,
                dialogIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.addAction(R.drawable.ic_bell_off_grey_24dp, string, immutableActivity);
        final Notification notification = notificationBuilder.build();
        return notification;
    }
}
