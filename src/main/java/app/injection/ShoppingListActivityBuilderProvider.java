/*
 * Every get returns a new ShoppingListActivityBuilder constructed from component.appComponent.
 */
package app.injection;

import javax.inject.Provider;

public final class ShoppingListActivityBuilderProvider implements Provider<Object> {

    public final AppComponent component;

    public ShoppingListActivityBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ShoppingListActivityBuilder(component.appComponent);
    }
}
