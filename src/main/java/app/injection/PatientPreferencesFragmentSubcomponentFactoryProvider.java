/*
 * Each get returns a new PatientPreferencesFragmentSubcomponentFactory built from
 * component.appComponent, so callers never share a factory instance.
 */
package app.injection;

import javax.inject.Provider;

public final class PatientPreferencesFragmentSubcomponentFactoryProvider implements Provider<Object> {

    public final AppComponent component;

    public PatientPreferencesFragmentSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new PatientPreferencesFragmentSubcomponentFactory(component.appComponent);
    }
}
