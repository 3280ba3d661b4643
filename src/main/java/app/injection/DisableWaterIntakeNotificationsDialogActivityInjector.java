/*
 * Sets the dialog activity's dispatching injector, view-model factory and reminder checker from
 * the component, and gives it an error handler built here.
 */
package app.injection;

import co.torravel.nutrium.util.restclient.ErrorHandler;
import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsDialogActivity;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class DisableWaterIntakeNotificationsDialogActivityInjector implements AndroidInjector<DisableWaterIntakeNotificationsDialogActivity> {
    public final AppComponent component;

    public DisableWaterIntakeNotificationsDialogActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(DisableWaterIntakeNotificationsDialogActivity instance) {
        instance . androidInjector = component.createActivityInjector();
        instance . viewModelFactory = component.viewModelProviderFactory.get();
        // A new ErrorHandler is made from the application context on every inject call, so no two
        // activities share one through this injector.
        instance . errorHandler = new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
        instance . reminderChecker = component.reminderChecker.get();
    }
}
