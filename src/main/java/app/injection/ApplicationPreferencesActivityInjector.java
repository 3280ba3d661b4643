/*
 * Injects an ApplicationPreferencesActivity with its child injector, its view-model factory and an
 * error handler built around the application context.
 */
package app.injection;

import co.torravel.nutrium.preference.ApplicationPreferencesActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class ApplicationPreferencesActivityInjector implements AndroidInjector {

    public final AppComponent component;

    public ApplicationPreferencesActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object object) {
        ApplicationPreferencesActivity applicationPreferencesActivity = (ApplicationPreferencesActivity) object;
        applicationPreferencesActivity.injector = component.createActivityInjector();
        applicationPreferencesActivity.viewModelFactory = component.viewModelFactoryProvider.get();
        // A new ErrorHandler is built on each inject call. It wraps the context that
        // ApplicationProvider takes from the component's applicationModule, so activities share
        // the context but not the handler.
        applicationPreferencesActivity.errorHandler = new ErrorHandler(
            ApplicationProvider.provideContext(component.applicationModule)
        );
    }
}
