/*
 * Returns a RecipeActivityMembersInjector holding the component for a RecipeActivity; the activity
 * is checked and not passed on.
 */
package app.injection;

import co.torravel.nutrium.recipe.view.RecipeActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class RecipeActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public RecipeActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Null throws NullPointerException; anything other than a RecipeActivity throws
        // ClassCastException.
        Objects.requireNonNull((RecipeActivity) obj);
        return new RecipeActivityMembersInjector(this.component);
    }
}
