/*
 * On every call, get builds a new NewShoppingListFragmentSubcomponentFactory from the component's
 * self reference.
 */
package app.injection;

import javax.inject.Provider;

public final class PatientDashboardProvider implements Provider<Object> {

  public final AppComponent component;

  public PatientDashboardProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new NewShoppingListFragmentSubcomponentFactory(component.self);
  }
}
