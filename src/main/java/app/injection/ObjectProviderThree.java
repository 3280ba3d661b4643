/*
 * Supplies a new MeasurementTypesFragmentBuilder on every get call, constructed from the
 * component's self field rather than from the component.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderThree implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new MeasurementTypesFragmentBuilder(component.self);
  }

  public ObjectProviderThree(AppComponent component) {
      this.component = component;
  }
}
