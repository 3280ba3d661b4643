/*
 * create checks that it received a non-null PatientUpdateService, then returns a new
 * PatientUpdateServiceInjector that holds only the component, so the service is passed again to
 * inject.
 */
package app.injection;

import co.torravel.nutrium.patient.service.PatientUpdateService;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PatientUpdateServiceBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public PatientUpdateServiceBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((PatientUpdateService) instance);
      return new PatientUpdateServiceInjector(component);
    }
}
