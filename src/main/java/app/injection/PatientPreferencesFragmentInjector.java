/*
 * Sets a PatientPreferencesFragment's view-model factory, unitConverter and helper; unlike the
 * other fragment injectors here, it sets no child injector.
 */
package app.injection;

import preferences.PatientPreferencesFragment;

import dagger.android.AndroidInjector;

public final class PatientPreferencesFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public PatientPreferencesFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object object) {
        PatientPreferencesFragment patientPreferencesFragment = (PatientPreferencesFragment) object;
        patientPreferencesFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        // unitConverter is filled from analyticsProvider, the same provider that supplies
        // analytics to MainActivity.
        patientPreferencesFragment.unitConverter = component.analyticsProvider.get();
        patientPreferencesFragment.helper = component.createBillingHelper();
    }
}
