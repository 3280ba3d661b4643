/*
 * Returns a new CreateVelveLinNotificationReceiverSubcomponentFactory on each get call,
 * constructed from the component's self field rather than from the component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectProviderTen implements Provider<java.lang.Object> {
  public final AppComponent component;

  @Override
  public final java.lang.Object get() {
    return new CreateVelveLinNotificationReceiverSubcomponentFactory(component.self);
  }

  public ObjectProviderTen(AppComponent component) {
      this.component = component;
  }
}
