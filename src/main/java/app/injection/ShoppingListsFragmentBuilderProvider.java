/*
 * Every get returns a new ShoppingListsFragmentBuilder built from component.appComponent.
 */
package app.injection;

import javax.inject.Provider;

public final class ShoppingListsFragmentBuilderProvider implements Provider<Object> {

    public final AppComponent component;

    public ShoppingListsFragmentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ShoppingListsFragmentBuilder(component.appComponent);
    }
}
