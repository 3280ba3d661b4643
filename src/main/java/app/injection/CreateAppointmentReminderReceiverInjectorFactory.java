/*
 * Gives a CreateAppointmentReminderReceiverMembersInjector for a
 * CreateAppointmentReminderNotificationReceiver; only the component is carried over, because the
 * injector reads everything from it.
 */
package app.injection;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentReminderNotificationReceiver;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class CreateAppointmentReminderReceiverInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CreateAppointmentReminderReceiverInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // The cast rejects other types with ClassCastException and requireNonNull rejects null, so
        // a bad argument never yields an injector.
        Objects.requireNonNull((CreateAppointmentReminderNotificationReceiver) obj);
        return new CreateAppointmentReminderReceiverMembersInjector(this.component);
    }
}
