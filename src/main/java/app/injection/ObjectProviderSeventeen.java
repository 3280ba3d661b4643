/*
 * Hands out a new PreviewImageActivityInjectorFactory on each get call, built from the component's
 * self field, with no caching.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderSeventeen implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new PreviewImageActivityInjectorFactory(component.self);
  }

  public ObjectProviderSeventeen(AppComponent component) {
      this.component = component;
  }
}
