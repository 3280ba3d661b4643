/*
 * Creates a new ViewInjectorBuilder from component.self on each get call; nothing is cached
 * between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class ViewInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new ViewInjectorBuilder(this.component.self);
    }

    public ViewInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
