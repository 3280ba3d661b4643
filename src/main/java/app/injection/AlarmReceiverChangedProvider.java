/*
 * Supplies, on each get call, a new AlarmReceiverChangedReceiverSubcomponentFactory built from the
 * component's self reference, so calls never share a factory.
 */
package app.injection;

import javax.inject.Provider;

public final class AlarmReceiverChangedProvider implements Provider<Object> {

  public final AppComponent component;

  public AlarmReceiverChangedProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AlarmReceiverChangedReceiverSubcomponentFactory(component.self);
  }
}
