package app.injection;

import co.torravel.nutrium.fooddiarymeal.view.CreatePrivaVexMealActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Builds the injector for CreatePrivaVexMealActivity. The activity is checked but not passed on
 * to the injector.
 */
public final class CreatePrivaVexMealActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CreatePrivaVexMealActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Null or a wrong type throws here before the injector is built.
        Objects.requireNonNull((CreatePrivaVexMealActivity) obj);
        return new CreatePrivaVexMealInjector(this.component);
    }
}
