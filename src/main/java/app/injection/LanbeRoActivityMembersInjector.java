/*
 * Sets the injector, view-model factory, error handler and reminder checker on a LanbeRoActivity,
 * reading each from the component at inject time.
 */
package app.injection;

import co.torravel.nutrium.lanbero.view.LanbeRoActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

/**
 * Fills the fields of LanbeRoActivity. The ErrorHandler is built fresh per inject
 * call.
 */
public final class LanbeRoActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public LanbeRoActivityMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        LanbeRoActivity lanbeRoActivity = (LanbeRoActivity) obj;
        lanbeRoActivity.androidInjector = this.component.createActivityInjector();
        lanbeRoActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
        // ErrorHandler takes the application context, reached through the static provideContext on
        // the component's applicationModule.
        lanbeRoActivity.errorHandler = new ErrorHandler(ApplicationProvider.provideContext(this.component.applicationModule));
        // The reminderChecker field is filled from repositoryProvider, as in FoodDiariesActivity
        // and RecipeActivity.
        lanbeRoActivity.reminderChecker = this.component.repositoryProvider.get();
    }
}
