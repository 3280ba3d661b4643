/*
 * Fills a CartScreenState's injector, view-model factory and fragment service from the shared
 * AppComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;

import app.orders.ui.CartScreenState;

import modules.ApplicationProvider;

public final class DbHolderInjector implements AndroidInjector {

  public final AppComponent component;

  public DbHolderInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // The instance must be a CartScreenState; any other type throws ClassCastException before a
    // field is set.
    CartScreenState screen = (CartScreenState)instance;
    screen.androidInjector = component.createActivityInjector();
    screen.viewModelFactory = component.viewModelFactoryProvider.get();
    screen.fragmentService = component.fragmentServiceProvider.get();
    ApplicationProvider.provideContext(component.applicationModule);
  }
}
