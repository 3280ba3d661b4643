package app.injection;

import provider.InstanceProvider;

/**
 * Each get() builds a new ShoppingListsFragmentBuilder from the component's appComponent.
 */
public final class ShoppingListsFragmentBuilderProvider implements InstanceProvider<Object> {

    public final AppComponent component;

    public ShoppingListsFragmentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ShoppingListsFragmentBuilder(component.appComponent);
    }
}
