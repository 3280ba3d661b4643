/*
 * Creates the injector for an AppointmentUpdateService; create rejects null or a wrong type, keeps
 * nothing of the argument, and returns a new AppointmentUpdateServiceInjector bound to the
 * component.
 */
package app.injection;

import co.torravel.nutrium.appointment.service.AppointmentUpdateService;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class AppointmentUpdateServiceBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public AppointmentUpdateServiceBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((AppointmentUpdateService) instance);
      return new AppointmentUpdateServiceInjector(component);
    }
}
