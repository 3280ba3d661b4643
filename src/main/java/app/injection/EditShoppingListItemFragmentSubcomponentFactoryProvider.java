package app.injection;

import provider.InstanceProvider;

/**
 * Each get() returns a new EditShoppingListItemFragmentSubcomponentFactory bound to the
 * component's appComponent.
 */
public final class EditShoppingListItemFragmentSubcomponentFactoryProvider implements InstanceProvider<Object> {

    public final AppComponent component;

    public EditShoppingListItemFragmentSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new EditShoppingListItemFragmentSubcomponentFactory(component.appComponent);
    }
}
