/*
 * On every call, get builds a new FoodDiariesActivityInjectorFactory from the component's self
 * reference.
 */
package app.injection;

import javax.inject.Provider;

public final class ViewModelProvider implements Provider<Object> {

  public final AppComponent component;

  public ViewModelProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new FoodDiariesActivityInjectorFactory(component.self);
  }
}
