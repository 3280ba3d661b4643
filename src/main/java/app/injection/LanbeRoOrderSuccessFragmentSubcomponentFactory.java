/*
 * Validates a LanbeRoOrderSuccessFragment and returns a new LanbeRoOrderSuccessFragmentInjector
 * over the same AppComponent.
 */
package app.injection;

import co.torravel.nutrium.lanbero.view.LanbeRoOrderSuccessFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Builds the injector for a LanbeRoOrderSuccessFragment.
 */
public final class LanbeRoOrderSuccessFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public LanbeRoOrderSuccessFragmentSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // Null throws NullPointerException and another type throws ClassCastException; the
        // fragment itself is never passed to the injector.
        Objects.requireNonNull((LanbeRoOrderSuccessFragment) object);
        return new LanbeRoOrderSuccessFragmentInjector(component);
    }
}
