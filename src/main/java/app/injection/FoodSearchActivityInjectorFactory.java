/*
 * Returns a FoodSearchInjector holding the component for a FoodSearchActivity; the activity is
 * checked and not kept.
 */
package app.injection;

import co.torravel.nutrium.food.view.FoodSearchActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class FoodSearchActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public FoodSearchActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Null throws NullPointerException; a different type throws ClassCastException.
        Objects.requireNonNull((FoodSearchActivity) obj);
        return new FoodSearchInjector(this.component);
    }
}
