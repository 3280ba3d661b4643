/*
 * Fills a RecipeActivity's injector, view-model factory, error handler and reminder checker from
 * the component on every inject.
 */
package app.injection;

import co.torravel.nutrium.recipe.view.RecipeActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

/**
 * Fills the fields of RecipeActivity. It uses the same four-field pattern as
 * LanbeRoActivity.
 */
public final class RecipeActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public RecipeActivityMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        RecipeActivity recipeActivity = (RecipeActivity) obj;
        recipeActivity.androidInjector = this.component.createActivityInjector();
        recipeActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
        // A new ErrorHandler is built per inject from the application context that provideContext
        // returns for applicationModule.
        recipeActivity.errorHandler = new ErrorHandler(ApplicationProvider.provideContext(this.component.applicationModule));
        // reminderChecker takes the repositoryProvider value, the same provider
        // FoodDiariesActivity uses for this field.
        recipeActivity.reminderChecker = this.component.repositoryProvider.get();
    }
}
