/*
 * Supplies a new PatientDashboardWidgetsFragmentInjectorFactory on each get, constructed from the
 * component's self reference, so callers never share a factory.
 */
package app.injection;

import javax.inject.Provider;

public final class PatientDashboardWidgetsProvider implements Provider<Object> {

  public final AppComponent component;

  public PatientDashboardWidgetsProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new PatientDashboardWidgetsFragmentInjectorFactory(component.self);
  }
}
