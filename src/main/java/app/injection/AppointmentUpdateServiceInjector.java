/*
 * Sets six fields on an AppointmentUpdateService: the account store, patient service, DAO
 * container, database and work manager come from component providers, and the scheduler is built
 * by createBillingHelper on each call.
 */
package app.injection;

import co.torravel.nutrium.appointment.service.AppointmentUpdateService;
import dagger.android.AndroidInjector;

public final class AppointmentUpdateServiceInjector implements AndroidInjector<AppointmentUpdateService> {
    public final AppComponent component;

    public AppointmentUpdateServiceInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(AppointmentUpdateService instance) {
        // A null service throws NullPointerException here, before any field is set.
        instance . mAccountManager = component.authenticationStore.get();
        instance . patientService = component.patientService.get();
        instance . daoContainer = component.daoSessionProvider.get();
        instance . database = component.databaseProvider.get();
        instance . workManager = component.workManagerProvider.get();
        instance . scheduler = component.createBillingHelper();
    }
}
