package app.injection;

import provider.InstanceProvider;

/**
 * Each get() returns a new ObjectInjectorFactory bound to the component's appComponent.
 */
public final class ObjectInjectorFactoryProvider implements InstanceProvider<Object> {

    public final AppComponent component;

    public ObjectInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ObjectInjectorFactory(component.appComponent);
    }
}
