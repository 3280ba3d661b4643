/*
 * Sets a LanbeRoCheckoutFragment's child injector, view-model factory and helper from the shared
 * AppComponent.
 */
package app.injection;

import co.torravel.nutrium.lanbero.view.LanbeRoCheckoutFragment;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class LanbeRoCheckoutFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public LanbeRoCheckoutFragmentInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Each field comes from its own component lookup at inject time. A wrong argument type fails
     * at the cast, before any field is set.
     */
    @Override
    public final void inject(Object object) {
        LanbeRoCheckoutFragment lanbeRoCheckoutFragment = (LanbeRoCheckoutFragment) object;
        lanbeRoCheckoutFragment.injector = component.createActivityInjector();
        lanbeRoCheckoutFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        lanbeRoCheckoutFragment.helper = component.helperProvider.get();
        ApplicationProvider.provideContext(component.applicationModule);
    }
}
