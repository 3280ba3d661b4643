/*
 * Each get constructs a new NewShoppingListItemFragmentInjectorFactory from the component's
 * appComponent field, with no caching between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class NewShoppingListItemFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent component;

    public NewShoppingListItemFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new NewShoppingListItemFragmentInjectorFactory(component.appComponent);
    }
}
