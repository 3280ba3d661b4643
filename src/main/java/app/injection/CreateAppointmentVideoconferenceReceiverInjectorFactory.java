/*
 * Builds the members injector for CreateAppointmentVideoconferenceNotificationReceiver; the
 * receiver passed in is checked and then dropped, and only the component reaches the injector.
 */
package app.injection;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class CreateAppointmentVideoconferenceReceiverInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CreateAppointmentVideoconferenceReceiverInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Null throws NullPointerException and any other type throws ClassCastException, both
        // before the injector exists.
        Objects.requireNonNull((CreateAppointmentVideoconferenceNotificationReceiver) obj);
        return new CreateAppointmentVideoconferenceReceiverMembersInjector(this.component);
    }
}
