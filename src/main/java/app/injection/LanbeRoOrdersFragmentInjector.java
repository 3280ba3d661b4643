/*
 * Fills a LanbeRoOrdersFragment's injector, view-model factory and helper from the AppComponent,
 * the same set as the checkout and order-success injectors.
 */
package app.injection;

import app.orders.ui.LanbeRoOrdersFragment;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class LanbeRoOrdersFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public LanbeRoOrdersFragmentInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Wrong types fail at the cast; nothing is cached between calls, so each call repeats the
     * lookups.
     */
    @Override
    public final void inject(Object object) {
        LanbeRoOrdersFragment lanbeRoOrdersFragment =
            (LanbeRoOrdersFragment) object;
        lanbeRoOrdersFragment.injector = component.createActivityInjector();
        lanbeRoOrdersFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        lanbeRoOrdersFragment.helper = component.helperProvider.get();
        ApplicationProvider.provideContext(component.applicationModule);
    }
}
