/*
 * Returns a new LanbeRoOrderSuccessFragmentSubcomponentFactory each time get is called,
 * constructed from the component's self field rather than from the component.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderOne implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new LanbeRoOrderSuccessFragmentSubcomponentFactory(component.self);
  }

  public ObjectProviderOne(AppComponent component) {
      this.component = component;
  }
}
