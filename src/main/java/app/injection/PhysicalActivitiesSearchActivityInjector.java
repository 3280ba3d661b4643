/*
 * Fills a PhysicalActivitiesSearchActivity's injector, view-model factory, error handler and
 * reminder checker from the shared component. The view-model factory is assigned twice, once
 * through a BaseActivity cast and once through the subclass type.
 */
package app.injection;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import base.BaseActivity;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class PhysicalActivitiesSearchActivityInjector implements AndroidInjector {
  public final AppComponent component;

  public PhysicalActivitiesSearchActivityInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      PhysicalActivitiesSearchActivity target = (PhysicalActivitiesSearchActivity) instance;
          target.androidInjector = component.createActivityInjector();
          ((BaseActivity) target).viewModelFactory = component.viewModelFactory.get();
          target.errorHandler =
              new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
          target.reminderChecker = component.repositoryProvider.get();
          // Java resolves field access by the static type, so this assignment and the earlier one
          // through the BaseActivity cast reach different fields if the activity declares its own
          // viewModelFactory; each gets a value from its own get call.
          target.viewModelFactory = component.viewModelFactory.get();
  }
}
