/*
 * Supplies a new BaseFragmentInjectorFactory on each get call, built from the component's
 * appComponent field.
 */
package app.injection;

import javax.inject.Provider;

public final class BaseFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent component;

    public BaseFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new BaseFragmentInjectorFactory(component.appComponent);
    }
}
