/*
 * Fills six fields of a CreateAppointmentVideoconferenceNotificationReceiver from the component,
 * with no androidInjector; it mirrors the reminder injector but swaps the two managers built from
 * daoSessionProvider for analyticsService.
 */
package app.injection;

import app.appointments.provider.GetProfessionalNotificationAvatarUseCase;
import co.torravel.nutrium.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;
import dagger.android.AndroidInjector;

public final class CreateAppointmentVideoconferenceReceiverMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public CreateAppointmentVideoconferenceReceiverMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        CreateAppointmentVideoconferenceNotificationReceiver createAppointmentVideoconferenceNotificationReceiver = (CreateAppointmentVideoconferenceNotificationReceiver) obj;
        // createSchedulerHelper is static on AppComponent and takes the component, so this
        // injector obtains a helper on each inject rather than caching one.
        createAppointmentVideoconferenceNotificationReceiver.appointmentManager = AppComponent.createSchedulerHelper(this.component);
        createAppointmentVideoconferenceNotificationReceiver.patientManager = this.component.repositoryProvider.get();
        // createPreferenceHelper is an instance call on the component and fills the
        // notifications-enabled check.
        createAppointmentVideoconferenceNotificationReceiver.areNotificationsEnabledUseCase = this.component.createPreferenceHelper();
        createAppointmentVideoconferenceNotificationReceiver.notificationManager = this.component.notificationManagerProvider.get();
        createAppointmentVideoconferenceNotificationReceiver.analyticsService = this.component.analyticsServiceProvider.get();
        // A new avatar use case is made per inject from contextProvider.get().
        createAppointmentVideoconferenceNotificationReceiver.getProfessionalNotificationAvatarUseCase = new GetProfessionalNotificationAvatarUseCase(this.component.contextProvider.get());
    }
}
