/*
 * Turns an AppointmentNotificationClickReceiver into an injector: create checks the argument, then
 * returns an injector holding only the component, so the caller passes the receiver again to
 * inject.
 */
package app.injection;

import co.torravel.nutrium.appointment.receiver.AppointmentNotificationClickReceiver;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class AppointmentNotificationClickReceiverBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public AppointmentNotificationClickReceiverBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((AppointmentNotificationClickReceiver) instance);
      return new AppointmentNotificationClickReceiverInjector(component);
    }
}
