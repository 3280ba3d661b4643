package app.injection;

import javax.inject.Provider;

/**
 * Each get() returns a new ObjectInjectorFactory bound to the component's appComponent.
 * Returns a new ObjectInjectorFactory on every get call, bound to component.self.
 */
public final class ObjectInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new ObjectInjectorFactory(this.component.self);
    }

    public ObjectInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
