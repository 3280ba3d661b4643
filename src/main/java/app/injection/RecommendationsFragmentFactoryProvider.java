/*
 * Returns a new RecommendationsFragmentInjectorFactory on every get call, each made from
 * component.self; the result is typed only as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class RecommendationsFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new RecommendationsFragmentInjectorFactory(this.component.self);
    }

    public RecommendationsFragmentFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
