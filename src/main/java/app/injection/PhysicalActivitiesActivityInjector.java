/*
 * Fills a PhysicalActivitiesActivity's injector, view-model factory, reminder checker and
 * analytics tracker from the component, plus an ErrorHandler built here.
 */
package app.injection;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import base.BaseActivity;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class PhysicalActivitiesActivityInjector implements AndroidInjector<PhysicalActivitiesActivity> {
    public final AppComponent component;

    public PhysicalActivitiesActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(PhysicalActivitiesActivity instance) {
        instance . androidInjector = component.createActivityInjector();
        ((BaseActivity) instance).viewModelFactory = component.viewModelProviderFactory.get();
        instance . errorHandler = new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
        instance . reminderChecker = component.reminderChecker.get();
        // The cast above writes viewModelFactory as declared on BaseActivity; this write targets
        // whatever field of that name PhysicalActivitiesActivity sees, a separate field only if
        // that class declares its own.
        instance . viewModelFactory = component.viewModelProviderFactory.get();
        instance . analyticsTracker = component.analyticsService.get();
    }
}
