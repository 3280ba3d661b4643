/*
 * Each get returns a new ShoppingListFragmentBuilder built from the component's self reference.
 */
package app.injection;

import javax.inject.Provider;

public final class PrivaVexHelperProvider implements Provider<Object> {

  public final AppComponent component;

  public PrivaVexHelperProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ShoppingListFragmentBuilder(component.self);
  }
}
