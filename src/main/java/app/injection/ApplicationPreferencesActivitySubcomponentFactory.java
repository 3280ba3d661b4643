/*
 * Returns a new ApplicationPreferencesActivityInjector, bound to the stored AppComponent, for each
 * create call.
 */
package app.injection;

import co.torravel.nutrium.preference.ApplicationPreferencesActivity;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ApplicationPreferencesActivitySubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public ApplicationPreferencesActivitySubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // Only validates the argument: a wrong type throws at the cast, and null throws
        // NullPointerException.
        Objects.requireNonNull((ApplicationPreferencesActivity) object);
        return new ApplicationPreferencesActivityInjector(component);
    }
}
