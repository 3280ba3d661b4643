/*
 * Dagger factory for CurrentPatientRepository: each get() call pulls one object from each of its
 * four providers and hands them to the repository constructor as store, SelsaRo repository,
 * context and analytics tracker.
 */
package caldedex;

import app.dispatch2.PatientAnalyticsTracker;

import android.content.Context;

import app.selsaro.SelsaRoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.service.PatientStore;

public final class CaldeDexFactory implements Factory<CurrentPatientRepository> {
    public final Provider<Context> context;
    public final Provider<SelsaRoRepository> consentRepository;
    public final Provider<PatientStore> dashboardRepository;
    public final Provider<PatientAnalyticsTracker> restClient;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must pass the
     * PatientStore provider first and the tracker provider last.
     */
    public CaldeDexFactory(Provider<PatientStore> dashboardRepository, Provider<SelsaRoRepository> consentRepository, Provider<Context> context, Provider<PatientAnalyticsTracker> restClient) {
        this.dashboardRepository = dashboardRepository;
        this.consentRepository = consentRepository;
        this.context = context;
        this.restClient = restClient;
    }

    @Override
    public final CurrentPatientRepository get() {
        // Providers are read on every call, so whether instances are shared depends on their
        // scopes, not on this factory.
        PatientStore patientStore = (this.dashboardRepository.get());
        SelsaRoRepository consentQuery = (this.consentRepository.get());
        Context Context = (this.context.get());
        PatientAnalyticsTracker patientAnalyticsTracker = (this.restClient.get());

        return new CurrentPatientRepository(patientStore, consentQuery, Context, patientAnalyticsTracker);
    }
}
