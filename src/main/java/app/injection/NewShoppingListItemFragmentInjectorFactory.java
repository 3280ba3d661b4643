/*
 * Builds a NewShoppingListItemFragmentMembersInjector for a NewShoppingListItemFragment; only the
 * component is stored, and the fragment given to create is just checked.
 */
package app.injection;

import co.torravel.nutrium.shoppinglist.view.NewShoppingListItemFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class NewShoppingListItemFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public NewShoppingListItemFragmentInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Null or anything other than a NewShoppingListItemFragment throws before any injector is
        // created.
        Objects.requireNonNull((NewShoppingListItemFragment) obj);
        return new NewShoppingListItemFragmentMembersInjector(this.component);
    }
}
