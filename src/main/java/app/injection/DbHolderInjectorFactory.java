/*
 * Builds a DbHolderInjector for a CartScreenState after checking the instance's type and that it
 * is non-null. The new injector shares this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;

import app.orders.ui.CartScreenState;

import java.util.Objects;

public final class DbHolderInjectorFactory implements AndroidInjector.Factory {

  public final AppComponent component;

  public DbHolderInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((CartScreenState)instance);
    return new DbHolderInjector(component);
  }
}
