/*
 * Returns a new DisableWaterIntakeNotificationsDialogActivityBuilder on each get call, constructed
 * from the component's self field, with nothing cached.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderZero implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new DisableWaterIntakeNotificationsDialogActivityBuilder(component.self);
  }

  public ObjectProviderZero(AppComponent component) {
      this.component = component;
  }
}
