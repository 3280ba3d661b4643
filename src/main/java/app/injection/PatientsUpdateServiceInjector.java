/*
 * Injects a PatientsUpdateService with its account store, patient service, workplace service and
 * tag service, all taken from the component's providers.
 */
package app.injection;

import co.torravel.nutrium.patients.network.PatientsUpdateService;
import co.torravel.nutrium.patients.network.PatientsUpdateService_MembersInjector;
import dagger.android.AndroidInjector;

public final class PatientsUpdateServiceInjector implements AndroidInjector<PatientsUpdateService> {
    public final AppComponent component;

    public PatientsUpdateServiceInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(PatientsUpdateService instance) {
        instance . mAccountManager = component.authenticationStore.get();
        // These three are set through static helpers of PatientsUpdateService_MembersInjector
        // rather than direct field writes; each provider's get() runs before its helper is called.
        PatientsUpdateService_MembersInjector.injectMPatientService(instance, component.patientService.get());
        PatientsUpdateService_MembersInjector.injectMWorkplaceService(instance, component.workplaceService.get());
        PatientsUpdateService_MembersInjector.injectMTagService(instance, component.tagService.get());
    }
}
