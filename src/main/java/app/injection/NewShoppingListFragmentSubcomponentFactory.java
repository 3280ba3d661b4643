/*
 * Builds a NewShoppingListFragmentInjector for a non-null NewShoppingListFragment; each create
 * call returns a new injector.
 */
package app.injection;

import co.torravel.nutrium.shoppinglist.view.NewShoppingListFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class NewShoppingListFragmentSubcomponentFactory
    implements AndroidInjector.Factory {
  public final AppComponent component;

  public NewShoppingListFragmentSubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // The cast fails for other types and requireNonNull fails for null; the checked instance is
      // discarded.
      Objects.requireNonNull((NewShoppingListFragment) instance);
          return new NewShoppingListFragmentInjector(component);
  }
}
