/*
 * Each get call yields a new BootBroadcastReceiverSubcomponentFactory built from component.self;
 * callers receive it typed only as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class BootBroadcastReceiverFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new BootBroadcastReceiverSubcomponentFactory(this.component.self);
    }

    public BootBroadcastReceiverFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
