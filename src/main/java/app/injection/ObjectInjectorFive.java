/*
 * Fills a PreparationFragment's injector, view-model factory and dependencies field from the
 * shared component. Its view-model factory comes from viewModelFactoryProvider, not from the
 * viewModelFactory provider that the other injectors read.
 */
package app.injection;

import dagger.android.AndroidInjector;
import preparation.PreparationFragment;

public final class ObjectInjectorFive implements AndroidInjector {
  public final AppComponent component;

  public ObjectInjectorFive(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      PreparationFragment target = (PreparationFragment) instance;
          target.androidInjector = component.createActivityInjector();
          // BaseFragment.onCreate reads the view-model factory (the shared view model of the activity).
          target.viewModelFactory = component.viewModelFactoryProvider.get();
          // The dependencies field is filled by the component's createBillingHelper method, the
          // same method BootBroadcastReceiverInjector uses for its worker-builder field.
          target.dependencies = component.createBillingHelper();
  }
}
