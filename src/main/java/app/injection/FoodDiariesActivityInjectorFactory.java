/*
 * create hands the activity itself to the injector, together with the component and a fresh
 * FoodDiariesModule, so each injector is tied to one activity.
 */
package app.injection;

import app.fooddiaries.di.FoodDiariesModule;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class FoodDiariesActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public FoodDiariesActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        FoodDiariesActivity foodDiariesActivity = (FoodDiariesActivity) obj;
        // Another type already fails the cast above with ClassCastException; null fails here,
        // before the activity is stored in the injector.
        Objects.requireNonNull(foodDiariesActivity);
        return new FoodDiariesActivityMembersInjector(this.component, new FoodDiariesModule(), foodDiariesActivity);
    }
}
