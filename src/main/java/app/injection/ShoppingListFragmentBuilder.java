/*
 * create throws for null or a non-ShoppingListFragment argument, otherwise returning a new
 * ShoppingListFragmentInjector that holds only the component, not the fragment; inject then takes
 * the fragment.
 */
package app.injection;

import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ShoppingListFragmentBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public ShoppingListFragmentBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((ShoppingListFragment) instance);
      return new ShoppingListFragmentInjector(component);
    }
}
