/*
 * Each get() builds a new DbHolderInjectorFactory from component.self and hands it back as a plain
 * Object.
 */
package app.injection;

import javax.inject.Provider;

public final class DbHolderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public DbHolderFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override 
    public Object get() {
      return new DbHolderInjectorFactory(component.self);
    }
}
