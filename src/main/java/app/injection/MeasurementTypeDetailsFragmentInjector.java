/*
 * Sets the injector, view-model factory and helper of a MeasurementTypeDetailsFragment from the
 * AppComponent, in the same pattern as the LanbeRo and dashboard fragment injectors.
 */
package app.injection;

import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class MeasurementTypeDetailsFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public MeasurementTypeDetailsFragmentInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Throws ClassCastException for any other type;
     * MeasurementTypeDetailsFragmentSubcomponentFactory is what creates this injector.
     */
    @Override
    public final void inject(Object object) {
        MeasurementTypeDetailsFragment measurementTypeDetailsFragment = (MeasurementTypeDetailsFragment) object;
        measurementTypeDetailsFragment.injector = component.createActivityInjector();
        measurementTypeDetailsFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        measurementTypeDetailsFragment.helper = component.helperProvider.get();
        ApplicationProvider.provideContext(component.applicationModule);
    }
}
