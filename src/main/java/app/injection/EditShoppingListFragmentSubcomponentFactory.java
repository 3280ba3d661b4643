/*
 * Returns a new EditShoppingListFragmentInjector bound to the component for a non-null
 * EditShoppingListFragment.
 */
package app.injection;

import co.torravel.nutrium.shoppinglist.view.EditShoppingListFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class EditShoppingListFragmentSubcomponentFactory
    implements AndroidInjector.Factory {
  public final AppComponent component;

  public EditShoppingListFragmentSubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Null is caught by requireNonNull and any other type by the cast, before any injector is
      // created.
      Objects.requireNonNull((EditShoppingListFragment) instance);
          return new EditShoppingListFragmentInjector(component);
  }
}
