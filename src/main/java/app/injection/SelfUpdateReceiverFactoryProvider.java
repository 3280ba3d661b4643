/*
 * Supplies a new SelfUpdateReceiverSubcomponentFactory per get call, constructed from
 * component.self rather than from the stored component directly.
 */
package app.injection;

import javax.inject.Provider;

public final class SelfUpdateReceiverFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new SelfUpdateReceiverSubcomponentFactory(this.component.self);
    }

    public SelfUpdateReceiverFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
