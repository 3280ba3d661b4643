/*
 * Fills a NewMeasurementFragment's injector, view-model provider factory and navigation service
 * from the shared component when inject is called.
 */
package app.injection;

import co.torravel.nutrium.measurement.view.NewMeasurementFragment;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class NewMeasurementFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public NewMeasurementFragmentInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      // The unchecked cast means an argument that is not a NewMeasurementFragment throws
      // ClassCastException before any field is set.
      NewMeasurementFragment target = (NewMeasurementFragment) instance;
          target.androidInjector = component.createActivityInjector();
          target.viewModelProviderFactory = component.viewModelFactory.get();
          target.navigationService = component.navigationService.get();
          ApplicationProvider.provideContext(component.applicationModule);
  }
}
