/*
 * Injects a RecordWaterIntakeActivity with the same four fields PatientProfileActivityInjector
 * sets: child injector, view-model factory, a new ErrorHandler and a reminderChecker.
 */
package app.injection;

import co.torravel.nutrium.util.restclient.ErrorHandler;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class RecordWaterIntakeActivityInjector implements AndroidInjector {

    public final AppComponent component;

    public RecordWaterIntakeActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object object) {
        RecordWaterIntakeActivity recordWaterIntakeActivity = (RecordWaterIntakeActivity) object;
        recordWaterIntakeActivity.injector = component.createActivityInjector();
        recordWaterIntakeActivity.viewModelFactory = component.viewModelFactoryProvider.get();
        // The handler wraps the application context from the component's applicationModule, not
        // the activity, and is constructed anew on each inject call.
        recordWaterIntakeActivity.errorHandler = new ErrorHandler(
            ApplicationProvider.provideContext(component.applicationModule)
        );
        recordWaterIntakeActivity.reminderChecker = component.patientManagerProvider.get();
    }
}
