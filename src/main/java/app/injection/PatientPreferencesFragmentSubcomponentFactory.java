/*
 * Produces a PatientPreferencesFragmentInjector for the stored AppComponent;
 * PatientPreferencesFragmentSubcomponentFactoryProvider builds this factory.
 */
package app.injection;

import preferences.PatientPreferencesFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PatientPreferencesFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public PatientPreferencesFragmentSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // A wrong type fails at the cast and null fails at requireNonNull.
        Objects.requireNonNull((PatientPreferencesFragment) object);
        return new PatientPreferencesFragmentInjector(component);
    }
}
