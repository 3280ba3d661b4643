/*
 * Makes a NewMeasurementFragmentInjector bound to the component after checking that the instance
 * is a non-null NewMeasurementFragment.
 */
package app.injection;

import co.torravel.nutrium.measurement.view.NewMeasurementFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class NewMeasurementFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public NewMeasurementFragmentSubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Rejects null and other types here, so inject never receives them through this factory.
      Objects.requireNonNull((NewMeasurementFragment) instance);
          return new NewMeasurementFragmentInjector(component);
  }
}
