/*
 * Each get call creates a new CreatePrivaVexReminderInjectorFactory from the component's self
 * field, so callers of get never share one instance.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderThirteen implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new CreatePrivaVexReminderInjectorFactory(component.self);
  }

  public ObjectProviderThirteen(AppComponent component) {
      this.component = component;
  }
}
