/*
 * Populates a FoodSearchActivity's fields from the shared AppComponent, including the analytics
 * tracker, each time inject is called.
 */
package app.injection;

import co.torravel.nutrium.food.view.FoodSearchActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class FoodSearchInjector implements AndroidInjector {

  public final AppComponent component;

  public FoodSearchInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // The cast comes first, so a wrong type throws before any field is touched.
    FoodSearchActivity activity = (FoodSearchActivity)instance;
    activity.androidInjector = component.createActivityInjector();
    activity.viewModelFactory = component.viewModelFactoryProvider.get();
    // Each injection constructs a new ErrorHandler from the application context instead of taking
    // one from a provider.
    activity.errorHandler = new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
    activity.reminderChecker = component.activityServiceProvider.get();
    activity.tracker = component.analyticsServiceProvider.get();
  }
}
