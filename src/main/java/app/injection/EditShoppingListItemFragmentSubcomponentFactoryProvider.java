/*
 * Each get call returns a separate EditShoppingListItemFragmentSubcomponentFactory constructed
 * from the component's appComponent field; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class EditShoppingListItemFragmentSubcomponentFactoryProvider implements Provider<Object> {

    public final AppComponent component;

    public EditShoppingListItemFragmentSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new EditShoppingListItemFragmentSubcomponentFactory(component.appComponent);
    }
}
