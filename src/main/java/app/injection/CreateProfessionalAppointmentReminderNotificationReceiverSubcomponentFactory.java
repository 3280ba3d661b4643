/*
 * Builds the injector for a CreateProfessionalAppointmentReminderNotificationReceiver and passes
 * along only the AppComponent; the receiver given to create is dropped after its check.
 */
package app.injection;

import co.torravel.nutrium.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class CreateProfessionalAppointmentReminderNotificationReceiverSubcomponentFactory
    implements AndroidInjector.Factory {

    public final AppComponent component;

    public CreateProfessionalAppointmentReminderNotificationReceiverSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // Throws ClassCastException for another type and NullPointerException for null; in either
        // case no injector is returned.
        Objects.requireNonNull((CreateProfessionalAppointmentReminderNotificationReceiver) object);
        return new CreateProfessionalAppointmentReminderNotificationReceiverInjector(component);
    }
}
