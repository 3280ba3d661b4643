/*
 * get returns a new LanbeRoOrdersFragmentSubcomponentFactory, built from component.appComponent,
 * on every call.
 */
package app.injection;

import javax.inject.Provider;

public final class ObjectSubcomponentFactoryProvider implements Provider<Object> {

    public final AppComponent component;

    public ObjectSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new LanbeRoOrdersFragmentSubcomponentFactory(component.appComponent);
    }
}
