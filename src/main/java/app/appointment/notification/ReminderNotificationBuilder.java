/*
 * Builds the appointment reminder Notification from the five zipped values that ReminderDataLoader
 * supplies, in the order patient, appointment, notification setting, avatar and materialized
 * payment request. It sets a tap intent that opens the appointments screen, a title naming the
 * lead time, a text that depends on confirmation state, and an OK action. It then adds either a
 * pay action or a confirm action. The same class also serves a one-argument apply that creates a
 * shopping list, reusing its three fields with different types.
 */
package app.appointment.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.RingtoneManager;

import app.appointment.Appointment;

import co.torravel.nutrium.appointment.receiver.AppointmentNotificationClickReceiver;
import co.torravel.nutrium.appointment.receiver.CreateAppointmentReminderNotificationReceiver;
import co.torravel.nutrium.appointment.view.AppointmentsActivity;
import co.torravel.nutrium.enums.PaymentRequestStatus;
import co.torravel.nutrium.enums.SchedulingStatus;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function5;

import java.time.LocalDateTime;

import notificationsetting.AppointmentNotificationSetting;

import payment.PaymentRequest;

import utility.PendingIntents;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public final class ReminderNotificationBuilder implements Function5<Object, Object, Object, Object, Object, Notification>, Function<Object, Object> {
    /**
     * These fields are typed Object because the two apply methods read them differently: as the
     * receiver and a Context for the notification, or as a NewShoppingListViewModel and a name
     * String for the shopping list. Passing the wrong kind gives a ClassCastException when the
     * matching apply casts them.
     */
    public final Object receiver;
    public final Object context;
    /**
     * Holds the notification id for the reminder path and the item count for the shopping-list
     * path.
     */
    public final int notificationId;

    public ReminderNotificationBuilder(Object obj, Object obj2, int i) {
        this.receiver = obj;
        this.context = obj2;
        this.notificationId = i;
    }

    @Override
    public final Notification apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        CreateAppointmentReminderNotificationReceiver receiver = (CreateAppointmentReminderNotificationReceiver) this.receiver;
        Context context = (Context) this.context;
        int notificationId = this.notificationId;
        Patient patient = (Patient) obj;
        Appointment appointment = (Appointment) obj2;
        AppointmentNotificationSetting notificationSetting = (AppointmentNotificationSetting) obj3;
        Bitmap professionalAvatar = (Bitmap) obj4;
        io.reactivex.rxjava3.core.Notification paymentRequestResult = (io.reactivex.rxjava3.core.Notification) obj5;
        // Whether the patient may change appointment status. It decides both the text and whether
        // a confirm action may be offered.
        boolean canConfirm = patient.changeAppointmentStatusEnabled;
        // getValue is null unless the materialized lookup emitted a value, so an absent or failed
        // payment request arrives here as null.
        PaymentRequest paymentRequest = (PaymentRequest) paymentRequestResult.getValue();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "appointments_notifications");
        builder.setStyle(new NotificationCompat.BigTextStyle());
        Intent intent = new Intent(context, AppointmentsActivity.class)
                .putExtra("param_from_appointment_reminder_notification", true);
        Number appointmentId = appointment.id;
        Intent contentIntent = intent.putExtra("parcelable.appointment.id", appointmentId.longValue());
        // Each PendingIntent's request code comes from getAppointmentNotificationId with a
        // different index per action: 0 for the tap, 1 for OK, 2 for pay and 3 for confirm.
        // FLAG_ONE_SHOT lets the tap intent be sent only once.
        PendingIntent contentPendingIntent = PendingIntents.getActivityIntent(context, receiver.getAppointmentNotificationId(appointment, 0), contentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentPendingIntent);
        String quantityString;
        // Only an HOUR unit selects the hour plural; any other unit is shown with the day plural.
        if (UnitOfMeasurement.fromValue(notificationSetting.unitOfMeasureId) == UnitOfMeasurement.HOUR) {
            Resources resources = context.getResources();
            Number timeValue = notificationSetting.timeValue;
            quantityString = resources.getQuantityString(co.torravel.ikarian.R.plurals.unit_time_hour, timeValue.intValue());
        } else {
            Resources resources = context.getResources();
            Number timeValue = notificationSetting.timeValue;
            quantityString = resources.getQuantityString(co.torravel.ikarian.R.plurals.unit_time_day, timeValue.intValue());
        }
        Object[] titleArgs = new Object[1];
        // With timeValue 2 and an hour unit, this yields "2 " followed by the hour plural chosen
        // for quantity 2, which then fills the title template.
        String time = String.format(Locale.getDefault(), "%d %s", Arrays.copyOf(new Object[]{notificationSetting.timeValue, quantityString}, 2));
        titleArgs[0] = time;
        String title = context.getString(co.torravel.ikarian.R.string.appointment_notification_title, titleArgs);
        builder.setContentTitle(title);
        String text;
        // The unconfirmed text needs both an unconfirmed appointment and a patient allowed to
        // change status. Otherwise the confirmed text is shown, even for an unconfirmed
        // appointment.
        if (!appointment.isConfirmed() && canConfirm) {
            text = context.getString(co.torravel.ikarian.R.string.appointment_notification_unconfirmed);
        } else {
            text = context.getString(co.torravel.ikarian.R.string.appointment_notification_confirmed);
        }
        builder.setContentText(text);
        builder.setSmallIcon(co.torravel.ikarian.R.drawable.ic_logotype);
        builder.setColor(ContextCompat.getColor(context, co.torravel.ikarian.R.color.notification_icon_color));
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setLargeIcon(professionalAvatar);
        // Auto-cancel removes the notification when the user taps it.
        builder.setAutoCancel(true);
        String okLabel = context.getString(co.torravel.ikarian.R.string.notification_meal_action_ok);
        int okRequestCode = receiver.getAppointmentNotificationId(appointment, 1);
        Number okAppointmentId = appointment.id;
        long okAppointmentIdValue = okAppointmentId.longValue();
        Intent okIntent = new Intent(context, AppointmentNotificationClickReceiver.class)
                .putExtra("param_appointment_notification_id", okAppointmentIdValue).putExtra("param_notification_id", notificationId);
        PendingIntent okPendingIntent = PendingIntents.getBroadcastIntent(context, okRequestCode, okIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(co.torravel.ikarian.R.drawable.ic_thumb_up_outline_white_24dp, okLabel, okPendingIntent);
        // A pending payment takes precedence: the pay action is added and the confirm branch is
        // skipped, so at most one of the two appears beside OK.
        if ((paymentRequest != null ? paymentRequest.getPaymentStatus() : null) == PaymentRequestStatus.PENDING) {
            String payLabel = context.getString(co.torravel.ikarian.R.string.appointment_action_pay);
            Locale locale = Locale.getDefault();
            String payTitle = payLabel.toUpperCase(locale);
            Integer boxedNotificationId = notificationId;
            // Unlike the OK and confirm actions, the pay action opens the appointments screen with
            // a pay action string instead of sending a broadcast.
            Intent payIntent = new Intent(context, AppointmentsActivity.class).setAction("appointments.action.pay")
                    .putExtra("parcelable.appointment.id", appointment.id);
            if (boxedNotificationId != null) {
                payIntent.putExtra("param_notification_id", boxedNotificationId);
            }
            PendingIntent payPendingIntent = PendingIntents.getActivityIntent(context, receiver.getAppointmentNotificationId(appointment, 2), payIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.addAction(android.R.drawable.ic_menu_info_details, payTitle, payPendingIntent);
        } else if (canConfirm && appointment.schedulingStatus.equals(SchedulingStatus.UNCONFIRMED)) {
            Date beginDate = appointment.beginDate;
            // The confirm action is offered only for an UNCONFIRMED appointment whose begin date,
            // passed through d_2.B, is later than the current local time, and only when the
            // patient may change status.
            if (com.google.gson.internal.d_2.B(beginDate).isAfter(LocalDateTime.now())) {
                String confirmLabel = context.getString(co.torravel.ikarian.R.string.appointment_action_confirm);
                Locale locale = Locale.getDefault();
                String confirmTitle = confirmLabel.toUpperCase(locale);
                int confirmRequestCode = receiver.getAppointmentNotificationId(appointment, 3);
                Number confirmAppointmentId = appointment.id;
                long confirmAppointmentIdValue = confirmAppointmentId.longValue();
                Intent baseIntent = new Intent(context, AppointmentNotificationClickReceiver.class)
                        .putExtra("param_appointment_notification_id", confirmAppointmentIdValue).putExtra("param_notification_id", notificationId);
                Intent confirmIntent = baseIntent.setAction("appointment.notification.action_confirm");
                PendingIntent confirmPendingIntent = PendingIntents.getBroadcastIntent(context, confirmRequestCode, confirmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.addAction(android.R.drawable.ic_menu_agenda, confirmTitle, confirmPendingIntent);
            }
        }
        Notification notification = builder.build();
        return notification;
    }

    @Override
    public final Object apply(Object obj) {
        // On the shopping-list path the fields are read as view model, list name and count, and
        // the incoming Long is passed as the id to shoppingListManager.create.
        NewShoppingListViewModel viewModel = (NewShoppingListViewModel) this.receiver;
        String name = (String) this.context;
        int count = this.notificationId;
        Long id = (Long) obj;
        return viewModel.shoppingListManager.create(id, name, count);
    }
}
