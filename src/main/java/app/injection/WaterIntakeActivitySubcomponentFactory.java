/*
 * Creates a WaterIntakeActivityInjector for a non-null WaterIntakeActivity; ObjectProviderNineteen
 * supplies this factory.
 */
package app.injection;

import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class WaterIntakeActivitySubcomponentFactory
    implements AndroidInjector.Factory {
  public final AppComponent component;

  public WaterIntakeActivitySubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Rejects null and other types here, before the injector is built.
      Objects.requireNonNull((WaterIntakeActivity) instance);
          return new WaterIntakeActivityInjector(component);
  }
}
