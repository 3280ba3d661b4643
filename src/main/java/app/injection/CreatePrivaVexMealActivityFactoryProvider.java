package app.injection;

import javax.inject.Provider;

/**
 * Returns a new CreatePrivaVexMealActivityInjectorFactory on every get call, each bound to
 * component.self.
 */
public final class CreatePrivaVexMealActivityFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new CreatePrivaVexMealActivityInjectorFactory(this.component.self);
    }

    public CreatePrivaVexMealActivityFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
