/*
 * Fills a ProfessionalDashboardActivity's injector, view-model factory, user session and account
 * store, plus a new error handler, from the shared component.
 */
package app.injection;

import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class ProfessionalDashboardActivityInjector implements AndroidInjector {
  public final AppComponent component;

  public ProfessionalDashboardActivityInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      ProfessionalDashboardActivity target = (ProfessionalDashboardActivity) instance;
          target.androidInjector = component.createActivityInjector();
          target.viewModelFactory = component.viewModelFactory.get();
          target.errorHandler =
              new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
          // The user session comes from the authenticationStore provider, which
          // MessageUpdateServiceInjector also reads for its account manager.
          target.userSession = component.authenticationStore.get();
          // The account store field is filled from the component's analytics provider.
          target.accountStore = component.analytics.get();
  }
}
