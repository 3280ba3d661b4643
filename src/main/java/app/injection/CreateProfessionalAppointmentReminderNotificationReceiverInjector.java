package app.injection;

import co.torravel.nutrium.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver;

import appointments.ProfessionalAppointmentRepository;

import dagger.android.AndroidInjector;

/**
 * Assigns the appointment reminder receiver's dependencies; an object of another type fails on the
 * cast.
 */
public final class CreateProfessionalAppointmentReminderNotificationReceiverInjector implements AndroidInjector {

    public final AppComponent component;

    public CreateProfessionalAppointmentReminderNotificationReceiverInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object object) {
        CreateProfessionalAppointmentReminderNotificationReceiver create =
            (CreateProfessionalAppointmentReminderNotificationReceiver) object;
        create.apiClient = component.apiClientProvider.get();
        create.appointmentRepository = AppComponent.createSchedulerHelper(component);
        // The repository is built new on each injection around the provided context, not shared.
        create.compatHelper = new ProfessionalAppointmentRepository(
            component.contextProvider.get()
        );
        create.areNotificationsEnabledUseCase = component.createPreferenceHelper();
    }
}
