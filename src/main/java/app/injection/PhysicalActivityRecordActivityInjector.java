/*
 * Fills a PhysicalActivityRecordActivity from the shared component with the same fields as the
 * search activity injector, including a view-model factory written both through BaseActivity and
 * through the subclass type.
 */
package app.injection;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import base.BaseActivity;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class PhysicalActivityRecordActivityInjector implements AndroidInjector {
  public final AppComponent component;

  public PhysicalActivityRecordActivityInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      PhysicalActivityRecordActivity target = (PhysicalActivityRecordActivity) instance;
          target.androidInjector = component.createActivityInjector();
          ((BaseActivity) target).viewModelFactory = component.viewModelFactory.get();
          target.errorHandler =
              new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
          target.reminderChecker = component.repositoryProvider.get();
          // Field access binds to the static type, so this line and the assignment through the
          // BaseActivity cast above target separate fields whenever the subclass declares its own
          // viewModelFactory; both take their values from the same provider.
          target.viewModelFactory = component.viewModelFactory.get();
  }
}
