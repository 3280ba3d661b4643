/*
 * Each get() returns a new LanbeRoCheckoutInjectorFactory built from component.self, as an Object
 * the caller must cast.
 */
package app.injection;

import javax.inject.Provider;

public final class SubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public SubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override 
    public Object get() {
      return new LanbeRoCheckoutInjectorFactory((component.self));
    }
}
