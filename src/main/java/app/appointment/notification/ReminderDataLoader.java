package app.appointment.notification;

import android.content.Context;
import android.graphics.Bitmap;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentReminderNotificationReceiver;
import co.torravel.nutrium.patient.Patient;

import en.s_2;

import notificationsetting.AppointmentNotificationSetting;

import java.util.Objects;

public final class ReminderDataLoader implements wm.h_2 {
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

    /**
     * When notifications are disabled, emits en.e_2.c instead of building anything, so no
     * notification is posted.
     */
    @Override
    public final Object apply(Object obj) {
        CreateAppointmentReminderNotificationReceiver receiver = this.receiver;
        long appointmentId = this.appointmentId;
        long appointmentSettingId = this.appointmentSettingId;
        Context context = this.context;
        int notificationId = this.notificationId;
        Boolean notificationsEnabled = (Boolean) obj;
        vm.f_2 result;
        if (notificationsEnabled) {
            vm.f_2<Patient> patientSource = receiver.patientManager.getPatient();
            vm.f_2 appointmentLookup = receiver.appointmentManager.get(appointmentId);
            Objects.requireNonNull(appointmentLookup);
            // Appointment lookup is wrapped in en.g_2 before joining the zip, unlike the other
            // sources.
            en.g_2 appointmentSource = new en.g_2<>(appointmentLookup);
            vm.f_2<AppointmentNotificationSetting> settingSource = receiver.appointmentNotificationSettingManager.get(appointmentSettingId);
            vm.f_2<Bitmap> avatarSource = receiver.getProfessionalNotificationAvatarUseCase.execute();
            vm.f_2 paymentRequestLookup = receiver.paymentRequestManager.getByAppointment(appointmentId);
            Objects.requireNonNull(paymentRequestLookup);
            // Payment request lookup is wrapped so that a missing request reaches the builder as a
            // result whose value may be null; the builder treats null as not pending.
            vm.f_2 paymentRequestSource = new s_2<>(paymentRequestLookup).w();
            ReminderNotificationBuilder notificationBuilder = new ReminderNotificationBuilder(receiver, context, notificationId);
            Objects.requireNonNull(patientSource, "source1 is null");
            Objects.requireNonNull(settingSource, "source3 is null");
            Objects.requireNonNull(paymentRequestSource, "source5 is null");
            // Zip waits for all five sources; if any of them fails or ends empty, no notification
            // is built.
            result = vm.f_2.t(new ym.a_2.d_2<>(notificationBuilder), patientSource, appointmentSource, settingSource, avatarSource, paymentRequestSource);
        } else {
            result = en.e_2.c;
        }
        return result;
    }
}
