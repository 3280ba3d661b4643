/*
 * Checks that create gets a non-null ShoppingListsFragment and returns a new
 * ShoppingListsFragmentInjector bound to the component; the fragment must be passed again to
 * inject.
 */
package app.injection;

import co.torravel.nutrium.shoppinglist.view.ShoppingListsFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ShoppingListsFragmentBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public ShoppingListsFragmentBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((ShoppingListsFragment) instance);
      return new ShoppingListsFragmentInjector(component);
    }
}
