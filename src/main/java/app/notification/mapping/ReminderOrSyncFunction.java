/*
 * Holds two RxJava mapping steps picked by kind. Kind 0 posts a professional appointment reminder
 * Notification through the receiver's NotificationManagerCompat and returns a completed
 * Completable; other kinds send a water intake sync body to the repository's service for the id
 * stored in appointmentId and return what sync returns.
 */
package app.notification.mapping;

import android.app.Notification;

import io.reactivex.rxjava3.core.Completable;

import co.torravel.nutrium.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver;
import co.torravel.nutrium.waterintakelog.network.WaterIntakeLogSyncMultipleResources;

import app.waterintake.WaterIntakeLogRepositoryImpl;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

public final class ReminderOrSyncFunction implements Function {
    public final int kind;
    public final Object owner;
    public final long appointmentId;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                CreateProfessionalAppointmentReminderNotificationReceiver context = (CreateProfessionalAppointmentReminderNotificationReceiver) this.owner;
                long longValue = this.appointmentId;
                Notification notification = (Notification) value;
                CreateProfessionalAppointmentReminderNotificationReceiver.Companion companion = CreateProfessionalAppointmentReminderNotificationReceiver.Companion;
                Intrinsics.checkNotNullParameter(context, "this$0");
                NotificationManagerCompat apiClient = context.notificationManager;
                if (apiClient == null) {
                    // Thrown when the injected notification manager was never set, so nothing is
                    // posted.
                    Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                    throw null;
                }
                // Tag plus id identify the notification, so a later reminder for the same
                // appointment replaces the earlier one; for example appointment 5 gives id 5 +
                // 220413 = 220418, and the long is cut to int before the addition.
                apiClient.notify("professional_appointments", (int) longValue + 220413, notification);
                return Completable.complete();
            default:
                WaterIntakeLogRepositoryImpl repositoryImpl = (WaterIntakeLogRepositoryImpl) this.owner;
                long id = this.appointmentId;
                WaterIntakeLogSyncMultipleResources waterIntakeLogSyncBody = (WaterIntakeLogSyncMultipleResources) value;
                // The service call's result is returned as is, so its outcome and errors reach the
                // caller unchanged.
                return repositoryImpl.service.sync(id, waterIntakeLogSyncBody);
        }
    }

    public ReminderOrSyncFunction(Object owner, long appointmentId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.appointmentId = appointmentId;
    }
}
