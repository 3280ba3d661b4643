package app.injection;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;
import dagger.android.AndroidInjector;

/**
 * Fills the fields of CreateAppointmentVideoconferenceNotificationReceiver. It uses the same
 * scheduler and preference helpers as the reminder receiver.
 */
public final class CreateAppointmentVideoconferenceReceiverMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public CreateAppointmentVideoconferenceReceiverMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        CreateAppointmentVideoconferenceNotificationReceiver createAppointmentVideoconferenceNotificationReceiver = (CreateAppointmentVideoconferenceNotificationReceiver) obj;
        createAppointmentVideoconferenceNotificationReceiver.notificationBuilder = AppComponent.createSchedulerHelper(this.component);
        // Here appointmentRepository comes from repositoryProvider, whereas the reminder receiver
        // builds a DaoRepository.
        createAppointmentVideoconferenceNotificationReceiver.appointmentRepository = this.component.repositoryProvider.get();
        createAppointmentVideoconferenceNotificationReceiver.areNotificationsEnabledUseCase = this.component.createPreferenceHelper();
        createAppointmentVideoconferenceNotificationReceiver.notificationManager = this.component.notificationManagerProvider.get();
        createAppointmentVideoconferenceNotificationReceiver.analyticsService = this.component.analyticsServiceProvider.get();
        // timeProvider is filled from createConversationHelper, not from TimeProvider as in the
        // reminder receiver.
        createAppointmentVideoconferenceNotificationReceiver.notificationIdProvider = AppComponent.createConversationHelper(this.component);
    }
}
