/*
 * Supplies a new WaterIntakeReceiverInjectorFactory for each get call, constructed from the
 * component's self field rather than from the component.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderFour implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new WaterIntakeReceiverInjectorFactory(component.self);
  }

  public ObjectProviderFour(AppComponent component) {
      this.component = component;
  }
}
