/*
 * Produces a new RecipeActivityInjectorFactory from component.self on each get call, starting the
 * RecipeActivity injection path.
 */
package app.injection;

import javax.inject.Provider;

public final class RecipeActivityFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    @Override // javax.inject.Provider
    public final Object get() {
        return new RecipeActivityInjectorFactory(this.component.self);
    }

    public RecipeActivityFactoryProvider(AppComponent component) {
        this.component = component;
    }
}
