/*
 * Sets a PatientDashboardActivity's dependencies from the shared AppComponent. Besides the
 * injector, view-model factory, error handler and reminder checker, it also fills the account
 * manager and the analytics service.
 */
package app.injection;

import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class PatientDashboardInjector implements AndroidInjector {

  public final AppComponent component;

  public PatientDashboardInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    PatientDashboardActivity activity = (PatientDashboardActivity)instance;
    activity.androidInjector = component.createActivityInjector();
    activity.viewModelFactory = component.viewModelFactoryProvider.get();
    // The ErrorHandler is constructed on each injection from the application context; the other
    // fields are taken from the component.
    activity.errorHandler = new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
    activity.reminderChecker = component.activityServiceProvider.get();
    // The account manager is read from the component's authenticationStore provider.
    activity.accountManager = component.authenticationStore.get();
    activity.analyticsService = component.analyticsServiceProvider.get();
  }
}
