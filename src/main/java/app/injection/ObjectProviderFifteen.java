/*
 * Returns a new BaseActivityInjectorFactory on every get call, passing the component's self field
 * instead of the stored component.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderFifteen implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new BaseActivityInjectorFactory(component.self);
  }

  public ObjectProviderFifteen(AppComponent component) {
      this.component = component;
  }
}
