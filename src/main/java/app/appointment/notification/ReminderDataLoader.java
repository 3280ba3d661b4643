/*
 * Turns the notifications-enabled flag into a Maybe of the reminder notification. When the flag is
 * true it loads the patient, the appointment, the notification setting, the professional's avatar
 * and the appointment's payment request. It zips those five results and hands them, in that order,
 * to ReminderNotificationBuilder. When the flag is false it returns an empty Maybe, so nothing is
 * built.
 */
package app.appointment.notification;

import android.content.Context;
import android.graphics.Bitmap;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentReminderNotificationReceiver;
import co.torravel.nutrium.patient.Patient;

import android.app.Notification;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeHide;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMaterialize;

import notificationsetting.AppointmentNotificationSetting;

import java.util.Objects;

public final class ReminderDataLoader implements Function<Boolean, MaybeSource<Notification>> {
    public final CreateAppointmentReminderNotificationReceiver receiver;
    public final long appointmentId;
    public final long appointmentSettingId;
    public final Context context;
    public final int notificationId;

    public ReminderDataLoader(CreateAppointmentReminderNotificationReceiver createAppointmentReminderNotificationReceiver, long j, long j2, Context context, int i) {
        this.receiver = createAppointmentReminderNotificationReceiver;
        this.appointmentId = j;
        this.appointmentSettingId = j2;
        this.context = context;
        this.notificationId = i;
    }

    @Override
    public final MaybeSource<Notification> apply(Boolean obj) {
        CreateAppointmentReminderNotificationReceiver receiver = this.receiver;
        long appointmentId = this.appointmentId;
        long appointmentSettingId = this.appointmentSettingId;
        Context context = this.context;
        int notificationId = this.notificationId;
        Boolean notificationsEnabled = (Boolean) obj;
        Maybe result;
        // The Boolean is unboxed here, so a null flag throws a NullPointerException.
        if (notificationsEnabled) {
            Maybe<Patient> patientSource = receiver.patientManager.loadPatient();
            Maybe appointmentLookup = receiver.appointmentManager.get(appointmentId);
            Objects.requireNonNull(appointmentLookup);
            MaybeHide appointmentSource = new MaybeHide<>(appointmentLookup);
            Maybe<AppointmentNotificationSetting> settingSource = receiver.appointmentNotificationSettingManager.get(appointmentSettingId);
            Maybe<Bitmap> avatarSource = receiver.getProfessionalNotificationAvatarUseCase.execute();
            Maybe paymentRequestLookup = receiver.paymentRequestManager.getByAppointment(appointmentId);
            Objects.requireNonNull(paymentRequestLookup);
            // Materializing turns the payment lookup's value, completion or error into one emitted
            // Notification item. A missing or failed payment request therefore neither empties nor
            // fails the zip, and the builder reads a null value in those cases.
            Maybe paymentRequestSource = new MaybeMaterialize<>(paymentRequestLookup).toMaybe();
            ReminderNotificationBuilder notificationBuilder = new ReminderNotificationBuilder(receiver, context, notificationId);
            Objects.requireNonNull(patientSource, "source1 is null");
            Objects.requireNonNull(settingSource, "source3 is null");
            Objects.requireNonNull(paymentRequestSource, "source5 is null");
            // zipArray emits only when every source emits. If the patient, appointment, setting or
            // avatar Maybe completes empty, the result is empty and no reminder is built, and an
            // error from any of them fails the result. Functions.toFunction adapts the
            // five-argument builder to the array form, taking the sources in the order listed.
            result = Maybe.zipArray(Functions.toFunction(notificationBuilder), patientSource, appointmentSource, settingSource, avatarSource, paymentRequestSource);
        } else {
            result = Maybe.empty();
        }
        return result;
    }
}
