/*
 * Fills a ProfessionalProfileActivity's activity injector, view-model factory, error handler and
 * reminder checker from the shared component.
 */
package app.injection;

import co.torravel.nutrium.professional.view.ProfessionalProfileActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class ProfessionalProfileActivityInjector implements AndroidInjector {
  public final AppComponent component;

  public ProfessionalProfileActivityInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      ProfessionalProfileActivity target = (ProfessionalProfileActivity) instance;
          target.androidInjector = component.createActivityInjector();
          target.viewModelFactory = component.viewModelFactory.get();
          // Each injection wraps the application module's context in a new ErrorHandler, so no
          // handler is shared between activity instances.
          target.errorHandler =
              new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
          // The reminder checker is supplied by the component's repositoryProvider.
          target.reminderChecker = component.repositoryProvider.get();
  }
}
