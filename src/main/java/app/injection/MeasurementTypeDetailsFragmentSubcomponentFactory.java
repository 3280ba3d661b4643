/*
 * Returns a new MeasurementTypeDetailsFragmentInjector, bound to the stored AppComponent, on each
 * create call.
 */
package app.injection;

import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class MeasurementTypeDetailsFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public MeasurementTypeDetailsFragmentSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // The argument is only checked: a wrong type throws ClassCastException and null throws
        // NullPointerException.
        Objects.requireNonNull((MeasurementTypeDetailsFragment) object);
        return new MeasurementTypeDetailsFragmentInjector(component);
    }
}
