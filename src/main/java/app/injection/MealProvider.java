/*
 * Each get call returns a new PridaVelFragmentBuilder built from the component's self reference.
 */
package app.injection;

import javax.inject.Provider;

public final class MealProvider implements Provider<Object> {

  public final AppComponent component;

  public MealProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new PridaVelFragmentBuilder(component.self);
  }
}
