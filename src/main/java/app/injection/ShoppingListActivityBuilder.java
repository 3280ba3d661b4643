/*
 * create checks for a non-null ShoppingListActivity and returns a new ShoppingListActivityInjector
 * bound to the component; the activity is not stored and is passed again to inject.
 */
package app.injection;

import co.torravel.nutrium.shoppinglist.view.ShoppingListActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ShoppingListActivityBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public ShoppingListActivityBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((ShoppingListActivity) instance);
      return new ShoppingListActivityInjector(component);
    }
}
