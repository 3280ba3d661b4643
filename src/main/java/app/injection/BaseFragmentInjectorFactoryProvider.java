package app.injection;

import provider.InstanceProvider;

/**
 * Each get() returns a new BaseFragmentInjectorFactory bound to the component's appComponent.
 */
public final class BaseFragmentInjectorFactoryProvider implements InstanceProvider<Object> {

    public final AppComponent component;

    public BaseFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new BaseFragmentInjectorFactory(component.appComponent);
    }
}
