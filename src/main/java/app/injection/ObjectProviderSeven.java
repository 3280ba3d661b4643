/*
 * Each get call builds a new ObjectInjectorFactorySeven, the AvatarNotificationFragment factory,
 * from the component's self field.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderSeven implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new ObjectInjectorFactorySeven(component.self);
  }

  public ObjectProviderSeven(AppComponent component) {
      this.component = component;
  }
}
