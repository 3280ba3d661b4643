/*
 * Makes a RecipeSummaryFragmentMembersInjector carrying only the component for a
 * RecipeSummaryFragment; the fragment passed in is checked, not stored.
 */
package app.injection;

import app.recipe.card.RecipeSummaryFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class RecipeSummaryFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public RecipeSummaryFragmentInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Null or anything other than a RecipeSummaryFragment throws here, before any injector
        // exists.
        Objects.requireNonNull((RecipeSummaryFragment) obj);
        return new RecipeSummaryFragmentMembersInjector(this.component);
    }
}
