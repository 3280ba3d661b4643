/*
 * Returns a fresh FirebaseMessagingServiceInjectorFactory on every get, passing it
 * component.appComponent instead of the component held here.
 */
package app.injection;

import javax.inject.Provider;

public final class FirebaseMessagingServiceInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent component;

    public FirebaseMessagingServiceInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new FirebaseMessagingServiceInjectorFactory(component.appComponent);
    }
}
