/*
 * Creates an EditShoppingListItemFragmentInjector for a non-null EditShoppingListItemFragment; the
 * factory holds only the component.
 */
package app.injection;

import co.torravel.nutrium.shoppinglist.view.EditShoppingListItemFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class EditShoppingListItemFragmentSubcomponentFactory
    implements AndroidInjector.Factory {
  public final AppComponent component;

  public EditShoppingListItemFragmentSubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // Casting before the null check lets this one line reject both null input and an instance of
      // the wrong type.
      Objects.requireNonNull((EditShoppingListItemFragment) instance);
          return new EditShoppingListItemFragmentInjector(component);
  }
}
