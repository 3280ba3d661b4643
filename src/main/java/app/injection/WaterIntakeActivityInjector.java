/*
 * Fills a WaterIntakeActivity's activity injector, view-model factory, error handler and reminder
 * checker from the shared component.
 */
package app.injection;

import co.torravel.nutrium.util.restclient.ErrorHandler;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class WaterIntakeActivityInjector implements AndroidInjector {
  public final AppComponent component;

  public WaterIntakeActivityInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      WaterIntakeActivity target = (WaterIntakeActivity) instance;
          target.androidInjector = component.createActivityInjector();
          target.viewModelFactory = component.viewModelFactory.get();
          // A new ErrorHandler is built on each injection around the context that
          // ApplicationProvider takes from the application module.
          target.errorHandler =
              new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
          target.reminderChecker = component.repositoryProvider.get();
  }
}
