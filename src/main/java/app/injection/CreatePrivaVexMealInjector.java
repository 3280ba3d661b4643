/*
 * Fills the dependency fields of a CreatePrivaVexMealActivity from the shared AppComponent each
 * time inject is called.
 */
package app.injection;

import co.torravel.nutrium.fooddiarymeal.view.CreatePrivaVexMealActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class CreatePrivaVexMealInjector implements AndroidInjector {

  public final AppComponent component;

  public CreatePrivaVexMealInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Any instance of another type throws ClassCastException here, before any field is set.
    CreatePrivaVexMealActivity activity = (CreatePrivaVexMealActivity)instance;
    activity.androidInjector = component.createActivityInjector();
    activity.viewModelFactory = component.viewModelFactoryProvider.get();
    // A new ErrorHandler is built on every injection around the application context, while the
    // other fields come from the component.
    activity.errorHandler = new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
    activity.reminderChecker = component.activityServiceProvider.get();
  }
}
