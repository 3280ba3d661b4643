/*
 * Fills MainActivity's child injector, view-model factory, error handler, session manager and
 * analytics from the AppComponent, building the ErrorHandler anew on each call.
 */
package app.injection;

import co.torravel.nutrium.MainActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;

import androidx.core.app.NotificationManagerCompat;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class MainActivityInjector implements AndroidInjector {

    public final AppComponent component;

    public MainActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object object) {
        MainActivity mainActivity = (MainActivity) object;
        mainActivity.injector = component.createActivityInjector();
        mainActivity.viewModelFactory = component.viewModelFactoryProvider.get();
        mainActivity.errorHandler = new ErrorHandler(
            ApplicationProvider.provideContext(component.applicationModule)
        );
        // The session manager is taken from authenticationStore, the same provider
        // SessionActivityInjector uses for its sessionController.
        mainActivity.sessionManager = component.authenticationStore.get();
        mainActivity.analytics = component.analyticsProvider.get();
        NotificationManagerCompat apiClient = component.apiClientProvider.get();
    }
}
