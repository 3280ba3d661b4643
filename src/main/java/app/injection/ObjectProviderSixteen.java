/*
 * Supplies a fresh CreateWaterIntakeNotificationReceiverBuilder on every get call, built from the
 * component's self field; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderSixteen implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new CreateWaterIntakeNotificationReceiverBuilder(component.self);
  }

  public ObjectProviderSixteen(AppComponent component) {
      this.component = component;
  }
}
