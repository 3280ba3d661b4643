/*
 * Sets seven fields on a CreateAppointmentReminderNotificationReceiver from the component; unlike
 * the activity and fragment injectors, it sets no androidInjector. DaoRepository,
 * PaymentRequestManager and the avatar use case are built anew on each inject.
 */
package app.injection;

import app.appointments.provider.GetProfessionalNotificationAvatarUseCase;
import app.dao.DaoRepository;
import payments.PaymentRequestManager;
import co.torravel.nutrium.appointment.receiver.CreateAppointmentReminderNotificationReceiver;
import dagger.android.AndroidInjector;

public final class CreateAppointmentReminderReceiverMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public CreateAppointmentReminderReceiverMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        CreateAppointmentReminderNotificationReceiver createAppointmentReminderNotificationReceiver = (CreateAppointmentReminderNotificationReceiver) obj;
        createAppointmentReminderNotificationReceiver.appointmentManager = AppComponent.createSchedulerHelper(this.component);
        // DaoRepository and PaymentRequestManager each make their own daoSessionProvider.get()
        // call, so they share a session only if that provider returns one instance.
        createAppointmentReminderNotificationReceiver.appointmentNotificationSettingManager = new DaoRepository(this.component.daoSessionProvider.get());
        createAppointmentReminderNotificationReceiver.paymentRequestManager = new PaymentRequestManager(this.component.daoSessionProvider.get());
        createAppointmentReminderNotificationReceiver.patientManager = this.component.repositoryProvider.get();
        createAppointmentReminderNotificationReceiver.areNotificationsEnabledUseCase = this.component.createPreferenceHelper();
        createAppointmentReminderNotificationReceiver.notificationManager = this.component.notificationManagerProvider.get();
        // The avatar use case is built from contextProvider, not from applicationModule as the
        // ErrorHandler injectors do.
        createAppointmentReminderNotificationReceiver.getProfessionalNotificationAvatarUseCase = new GetProfessionalNotificationAvatarUseCase(this.component.contextProvider.get());
    }
}
