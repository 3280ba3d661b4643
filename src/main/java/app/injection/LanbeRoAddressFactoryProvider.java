/*
 * get() builds a fresh LanbeRoAddressFragmentInjectorFactory from component.self on every call and
 * returns it as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class LanbeRoAddressFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public LanbeRoAddressFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override 
    public Object get() {
      return new LanbeRoAddressFragmentInjectorFactory(component.self);
    }
}
