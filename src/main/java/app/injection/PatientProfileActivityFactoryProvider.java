/*
 * Returns a new PatientProfileActivitySubcomponentFactory per get call, constructed from
 * component.self; callers receive it typed only as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class PatientProfileActivityFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new PatientProfileActivitySubcomponentFactory(this.component.self);
    }

    public PatientProfileActivityFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
