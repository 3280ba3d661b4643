/*
 * Returns a new BaseInjectorFactory on every get call, wired to component.self, for the
 * ConversationsFragment injection path.
 */
package app.injection;

import javax.inject.Provider;

public final class BaseInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new BaseInjectorFactory(this.component.self);
    }

    public BaseInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
