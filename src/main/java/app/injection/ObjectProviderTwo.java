/*
 * Hands out a new BaseDialogFragmentInjectorFactory each time get is called, built from the
 * component's self field rather than from the component.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderTwo implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new BaseDialogFragmentInjectorFactory(component.self);
  }

  public ObjectProviderTwo(AppComponent component) {
      this.component = component;
  }
}
