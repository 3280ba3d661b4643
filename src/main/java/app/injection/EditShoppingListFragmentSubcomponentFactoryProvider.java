/*
 * Produces a new EditShoppingListFragmentSubcomponentFactory on each get, built from
 * component.appComponent rather than from the component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class EditShoppingListFragmentSubcomponentFactoryProvider implements Provider<Object> {

    public final AppComponent component;

    public EditShoppingListFragmentSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new EditShoppingListFragmentSubcomponentFactory(component.appComponent);
    }
}
