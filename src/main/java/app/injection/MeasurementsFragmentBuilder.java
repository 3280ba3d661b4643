/*
 * create accepts only a non-null MeasurementsFragment, throwing otherwise, and returns a new
 * MeasurementsFragmentInjector bound to the component; the fragment is passed again later to
 * inject.
 */
package app.injection;

import co.torravel.nutrium.measurement.view.MeasurementsFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class MeasurementsFragmentBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public MeasurementsFragmentBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((MeasurementsFragment) instance);
      return new MeasurementsFragmentInjector(component);
    }
}
