package app.injection;

import javax.inject.Provider;

/**
 * Returns a new UpdatePrivaVexMealActivitySubcomponentFactory on every get call, bound to
 * component.self.
 */
public final class UpdatePrivaVexMealActivityFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new UpdatePrivaVexMealActivitySubcomponentFactory(this.component.self);
    }

    public UpdatePrivaVexMealActivityFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
