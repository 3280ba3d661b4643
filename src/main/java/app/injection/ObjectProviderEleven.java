/*
 * Hands out a fresh SessionActivitySubcomponentFactory on each get call, constructed with the
 * component's self field, with no caching.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderEleven implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new SessionActivitySubcomponentFactory(component.self);
  }

  public ObjectProviderEleven(AppComponent component) {
      this.component = component;
  }
}
