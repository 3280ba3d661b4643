/*
 * Injects a PatientDashboardWidgetsFragment with its child injector, view-model factory and
 * helper, each taken from the AppComponent when inject runs.
 */
package app.injection;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class PatientDashboardWidgetsFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public PatientDashboardWidgetsFragmentInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Any object that is not a PatientDashboardWidgetsFragment fails at the cast with
     * ClassCastException, leaving no field set.
     */
    @Override
    public final void inject(Object object) {
        PatientDashboardWidgetsFragment patientDashboardWidgetsFragment = (PatientDashboardWidgetsFragment) object;
        patientDashboardWidgetsFragment.injector = component.createActivityInjector();
        patientDashboardWidgetsFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        patientDashboardWidgetsFragment.helper = component.helperProvider.get();
        ApplicationProvider.provideContext(component.applicationModule);
    }
}
