/*
 * Fills a PatientProfileActivity's child injector, its view-model factory, a newly built
 * ErrorHandler over the application context, and its reminderChecker.
 */
package app.injection;

import co.torravel.nutrium.patient.view.PatientProfileActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;

import dagger.android.AndroidInjector;

import modules.ApplicationProvider;

public final class PatientProfileActivityInjector implements AndroidInjector {

    public final AppComponent component;

    public PatientProfileActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object object) {
        PatientProfileActivity patientProfileActivity = (PatientProfileActivity) object;
        patientProfileActivity.injector = component.createActivityInjector();
        patientProfileActivity.viewModelFactory = component.viewModelFactoryProvider.get();
        patientProfileActivity.errorHandler = new ErrorHandler(
            ApplicationProvider.provideContext(component.applicationModule)
        );
        // reminderChecker is supplied by patientManagerProvider, the same source
        // RecordWaterIntakeActivityInjector uses for its own reminderChecker.
        patientProfileActivity.reminderChecker = component.patientManagerProvider.get();
    }
}
