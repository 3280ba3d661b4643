/*
 * Fills a CreateProfessionalAppointmentReminderNotificationReceiver with a notification manager,
 * an appointment manager, a patients manager and a notifications-enabled check, drawn from
 * component providers, helper methods and one direct construction.
 */
package app.injection;

import co.torravel.nutrium.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver;

import patients.PatientsManager;

import dagger.android.AndroidInjector;

public final class CreateProfessionalAppointmentReminderNotificationReceiverInjector implements AndroidInjector {

    public final AppComponent component;

    public CreateProfessionalAppointmentReminderNotificationReceiverInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object object) {
        CreateProfessionalAppointmentReminderNotificationReceiver create =
            (CreateProfessionalAppointmentReminderNotificationReceiver) object;
        create.notificationManager = component.notificationManagerProvider.get();
        create.appointmentManager = AppComponent.createSchedulerHelper(component);
        // A new PatientsManager is constructed from the context provider on every inject call,
        // instead of coming from a component provider.
        create.patientsManager = new PatientsManager(
            component.contextProvider.get()
        );
        create.areNotificationsEnabledUseCase = component.createPreferenceHelper();
    }
}
