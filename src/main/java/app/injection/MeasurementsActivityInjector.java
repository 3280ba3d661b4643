/*
 * Fills a MeasurementsActivity with the dispatching injector, view-model factory, reminder checker
 * and analytics service from the component, plus an ErrorHandler built on the spot from the
 * application context.
 */
package app.injection;

import co.torravel.nutrium.measurement.view.MeasurementsActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class MeasurementsActivityInjector implements AndroidInjector<MeasurementsActivity> {
    public final AppComponent component;

    public MeasurementsActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(MeasurementsActivity instance) {
        instance . androidInjector = component.createActivityInjector();
        instance . viewModelFactory = component.viewModelProviderFactory.get();
        // Unlike the other values, this handler is constructed anew on every inject call rather
        // than taken from a provider.
        instance . errorHandler = new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
        instance . reminderChecker = component.reminderChecker.get();
        instance . analytics = component.analyticsService.get();
    }
}
