/*
 * Each get call returns a new BaseActivityBuilder made from the component's self field; nothing is
 * cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderEighteen implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new BaseActivityBuilder(component.self);
  }

  public ObjectProviderEighteen(AppComponent component) {
      this.component = component;
  }
}
