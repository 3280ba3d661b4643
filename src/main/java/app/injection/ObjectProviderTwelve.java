/*
 * Returns a fresh NewMeasurementFragmentSubcomponentFactory on each get call, bound to the
 * component's self field; that factory in turn creates a NewMeasurementFragmentInjector.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderTwelve implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new NewMeasurementFragmentSubcomponentFactory(component.self);
  }

  public ObjectProviderTwelve(AppComponent component) {
      this.component = component;
  }
}
