/*
 * Injects a SessionActivity with its child injector, view-model factory, error handler, session
 * controller and a second view-model factory field.
 */
package app.injection;

import co.torravel.nutrium.session.view.SessionActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class SessionActivityInjector implements AndroidInjector {

    public final AppComponent component;

    public SessionActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object object) {
        SessionActivity sessionActivity = (SessionActivity) object;
        sessionActivity.injector = component.createActivityInjector();
        sessionActivity.viewModelFactory = component.viewModelFactoryProvider.get();
        sessionActivity.errorHandler = new ErrorHandler(
            ApplicationProvider.provideContext(component.applicationModule)
        );

        sessionActivity.sessionController = component.authenticationStore.get();

        // sessionViewModelFactory and viewModelFactory each take their own
        // viewModelFactoryProvider.get() result, so whether both hold the same object depends on
        // that provider.
        sessionActivity.sessionViewModelFactory = component.viewModelFactoryProvider.get();
    }
}
