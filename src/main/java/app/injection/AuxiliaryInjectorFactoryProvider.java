/*
 * Hands out a new ApplicationPreferencesActivitySubcomponentFactory per get call, each made from
 * component.self, so no factory is cached or shared between callers.
 */
package app.injection;

import javax.inject.Provider;

public final class AuxiliaryInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new ApplicationPreferencesActivitySubcomponentFactory(this.component.self);
    }

    public AuxiliaryInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
