/*
 * Injects a MeasurementTypesFragment with the dispatching injector from createActivityInjector and
 * the view-model factory and router from the component's providers, all fetched at the moment
 * inject runs.
 */
package app.injection;

import co.torravel.nutrium.measurement.view.MeasurementTypesFragment;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class MeasurementTypesFragmentInjector implements AndroidInjector<MeasurementTypesFragment> {
    public final AppComponent component;

    public MeasurementTypesFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(MeasurementTypesFragment instance) {
        // Java evaluates createActivityInjector before the null check on the fragment, so a null
        // argument still runs it, then throws.
        instance . dispatchingAndroidInjector = component.createActivityInjector();
        instance . viewModelFactory = component.viewModelProviderFactory.get();
        instance . router = component.routerProvider.get();
        // return value is not used
        ApplicationProvider.provideContext(component.applicationModule);
    }
}
