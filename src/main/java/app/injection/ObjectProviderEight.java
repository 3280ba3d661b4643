/*
 * Supplies a new ProfessionalProfileActivitySubcomponentFactory on each get call, built from the
 * component's self field rather than from the component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderEight implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new ProfessionalProfileActivitySubcomponentFactory(component.self);
  }

  public ObjectProviderEight(AppComponent component) {
      this.component = component;
  }
}
