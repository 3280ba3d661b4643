/*
 * Gives a PatientUpdateService its account store and patient service, both read from the
 * component's providers on each inject call; a null service throws on the first write.
 */
package app.injection;

import co.torravel.nutrium.patient.service.PatientUpdateService;
import dagger.android.AndroidInjector;

public final class PatientUpdateServiceInjector implements AndroidInjector<PatientUpdateService> {
    public final AppComponent component;

    public PatientUpdateServiceInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(PatientUpdateService instance) {
        instance . mAccountManager = component.authenticationStore.get();
        instance . patientService = component.patientService.get();
    }
}
