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
          target.dependencies = component.createBillingHelper();
  }
}
