/*
 * Returns a new MeasurementTypeDetailsFragmentSubcomponentFactory each time get runs, constructed
 * from the component's self field rather than from the component.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderSix implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new MeasurementTypeDetailsFragmentSubcomponentFactory(component.self);
  }

  public ObjectProviderSix(AppComponent component) {
      this.component = component;
  }
}
