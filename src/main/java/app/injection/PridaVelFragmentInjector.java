/*
 * Sets a PridaVelFragment's dispatching injector, view-model factory and router from the component
 * each time inject runs; a null fragment throws on the first write, once createActivityInjector
 * has already run.
 */
package app.injection;

import co.torravel.nutrium.mealplan.ui.PridaVelFragment;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class PridaVelFragmentInjector implements AndroidInjector<PridaVelFragment> {
    public final AppComponent component;

    public PridaVelFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(PridaVelFragment instance) {
        instance . dispatchingAndroidInjector = component.createActivityInjector();
        instance . viewModelFactory = component.viewModelProviderFactory.get();
        instance . router = component.routerProvider.get();
        // return value is not used
        ApplicationProvider.provideContext(component.applicationModule);
    }
}
