/*
 * Each get call returns a new MeasurementsFragmentBuilder constructed from the component's self
 * field, with nothing cached here.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderNine implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new MeasurementsFragmentBuilder(component.self);
  }

  public ObjectProviderNine(AppComponent component) {
      this.component = component;
  }
}
