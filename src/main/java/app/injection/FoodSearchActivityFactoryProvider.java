/*
 * Supplies a new FoodSearchActivityInjectorFactory on each get call, built from component.self,
 * for FoodSearchActivity injection.
 */
package app.injection;

import javax.inject.Provider;

public final class FoodSearchActivityFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new FoodSearchActivityInjectorFactory(this.component.self);
    }

    public FoodSearchActivityFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
