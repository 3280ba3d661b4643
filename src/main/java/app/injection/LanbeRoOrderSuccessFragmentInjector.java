/*
 * Injects a LanbeRoOrderSuccessFragment with the same three dependencies the other LanbeRo
 * fragment injectors set: child injector, view-model factory and helper.
 */
package app.injection;

import co.torravel.nutrium.lanbero.view.LanbeRoOrderSuccessFragment;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class LanbeRoOrderSuccessFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public LanbeRoOrderSuccessFragmentInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * An argument that is not a LanbeRoOrderSuccessFragment fails at the cast with
     * ClassCastException, before any field is set.
     */
    @Override
    public final void inject(Object object) {
        LanbeRoOrderSuccessFragment lanbeRoOrderSuccessFragment =
            (LanbeRoOrderSuccessFragment) object;
        lanbeRoOrderSuccessFragment.injector = component.createActivityInjector();
        lanbeRoOrderSuccessFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        lanbeRoOrderSuccessFragment.helper = component.helperProvider.get();
        ApplicationProvider.provideContext(component.applicationModule);
    }
}
