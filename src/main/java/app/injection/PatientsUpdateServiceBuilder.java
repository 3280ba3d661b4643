/*
 * create accepts only a non-null PatientsUpdateService, throwing otherwise, and returns a new
 * PatientsUpdateServiceInjector over the component without keeping the service itself.
 */
package app.injection;

import co.torravel.nutrium.patients.network.PatientsUpdateService;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PatientsUpdateServiceBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public PatientsUpdateServiceBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((PatientsUpdateService) instance);
      return new PatientsUpdateServiceInjector(component);
    }
}
