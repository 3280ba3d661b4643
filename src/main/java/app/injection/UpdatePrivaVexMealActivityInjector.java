/*
 * Fills an UpdatePrivaVexMealActivity from the shared component with its activity injector,
 * view-model factory, a new error handler, the reminder checker, analytics, the notification
 * helper and the billing helper.
 */
package app.injection;

import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class UpdatePrivaVexMealActivityInjector implements AndroidInjector {
  public final AppComponent component;

  public UpdatePrivaVexMealActivityInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      UpdatePrivaVexMealActivity target = (UpdatePrivaVexMealActivity) instance;
          target.androidInjector = component.createActivityInjector();
          target.viewModelFactory = component.viewModelFactory.get();
          target.errorHandler =
              new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
          target.reminderChecker = component.repositoryProvider.get();
          target.analytics = component.analytics.get();
          target.notificationHelper = component.notificationHelper.get();
          // The billing helper is built by the component's createBillingHelper method on each
          // injection, the same method that fills fields of BootBroadcastReceiver and
          // PreparationFragment.
          target.billingHelper = component.createBillingHelper();
  }
}
