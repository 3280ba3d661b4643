/*
 * Creates LanbeRoOrdersFragmentInjector instances; ObjectSubcomponentFactoryProvider in this
 * package is one place that constructs this factory.
 */
package app.injection;

import app.orders.ui.LanbeRoOrdersFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Builds the injector for a LanbeRoOrdersFragment.
 */
public final class LanbeRoOrdersFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public LanbeRoOrdersFragmentSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // Null or a wrong type throws before the injector is created.
        Objects.requireNonNull((LanbeRoOrdersFragment) object);
        return new LanbeRoOrdersFragmentInjector(component);
    }
}
