/*
 * Sets three fields on a PreviewImageActivity from the component: the activity injector, the
 * view-model factory and a new ErrorHandler.
 */
package app.injection;

import co.torravel.nutrium.message.view.PreviewImageActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class PreviewImageActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PreviewImageActivityMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        PreviewImageActivity previewImageActivity = (PreviewImageActivity) obj;
        previewImageActivity.androidInjector = this.component.createActivityInjector();
        previewImageActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
        // The ErrorHandler is created per inject around the application context from
        // provideContext; unlike LanbeRoActivity, this activity gets no reminderChecker.
        previewImageActivity.errorHandler = new ErrorHandler(ApplicationProvider.provideContext(this.component.applicationModule));
    }
}
