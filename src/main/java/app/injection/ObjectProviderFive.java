/*
 * Each get call builds a new ObjectInjectorFactorySix from the component's self field, so no two
 * callers receive the same factory.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderFive implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new ObjectInjectorFactorySix(component.self);
  }

  public ObjectProviderFive(AppComponent component) {
      this.component = component;
  }
}
