/*
 * Each get returns a new RecordWaterIntakeInjectorFactory constructed from the component's self
 * reference.
 */
package app.injection;

import javax.inject.Provider;

public final class WidgetsFragmentProvider implements Provider<Object> {

  public final AppComponent component;

  public WidgetsFragmentProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new RecordWaterIntakeInjectorFactory(component.self);
  }
}
