/*
 * Supplies a new WaterIntakeActivitySubcomponentFactory on every get call, built from the
 * component's self field; that factory creates a WaterIntakeActivityInjector.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderNineteen implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new WaterIntakeActivitySubcomponentFactory(component.self);
  }

  public ObjectProviderNineteen(AppComponent component) {
      this.component = component;
  }
}
