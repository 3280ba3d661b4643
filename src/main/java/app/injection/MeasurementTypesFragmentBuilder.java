/*
 * create checks that it got a non-null MeasurementTypesFragment and returns a new
 * MeasurementTypesFragmentInjector bound to the component; the fragment itself is dropped and must
 * be handed to inject.
 */
package app.injection;

import co.torravel.nutrium.measurement.view.MeasurementTypesFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class MeasurementTypesFragmentBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public MeasurementTypesFragmentBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((MeasurementTypesFragment) instance);
      return new MeasurementTypesFragmentInjector(component);
    }
}
