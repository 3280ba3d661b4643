/*
 * Fills an EditPrivaVexBelteDorActivity with the activity injector, view-model factory, a new
 * error handler and the reminder checker, all drawn from the shared component.
 */
package app.injection;

import co.torravel.nutrium.fooddiarymealcomponent.view.EditPrivaVexBelteDorActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class EditPrivaVexBelteDorActivityInjector implements AndroidInjector {
  public final AppComponent component;

  public EditPrivaVexBelteDorActivityInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      EditPrivaVexBelteDorActivity target = (EditPrivaVexBelteDorActivity) instance;
          target.androidInjector = component.createActivityInjector();
          target.viewModelFactory = component.viewModelFactory.get();
          // A new ErrorHandler is made on each injection, wrapping the context that
          // ApplicationProvider obtains from the component's application module.
          target.errorHandler =
              new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
          // The reminder checker is read from the component's repositoryProvider.
          target.reminderChecker = component.repositoryProvider.get();
  }
}
