/*
 * Hands out a new RecipeSummaryFragmentInjectorFactory per get call, made from component.self, for
 * RecipeSummaryFragment injection.
 */
package app.injection;

import javax.inject.Provider;

public final class RecipeSummaryFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new RecipeSummaryFragmentInjectorFactory(this.component.self);
    }

    public RecipeSummaryFragmentFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
