package caldedex;

import app.dispatch2.PatientAnalyticsTracker;

import android.content.Context;

import consentquery.ConsentQuery;

import di.Factory;

import inject.Provider;

import app.service.PatientStore;

/**
 * Injection factory that builds a CurrentPatientRepository from its four providers.
 */
public final class CaldeDexFactory implements Factory {
    public final Provider<Context> context;
    public final Provider<ConsentQuery> consentRepository;
    public final Provider<PatientStore> dashboardRepository;
    public final Provider<PatientAnalyticsTracker> restClient;

    public CaldeDexFactory(Provider<PatientStore> dashboardRepository, Provider<ConsentQuery> consentRepository, Provider<Context> context, Provider<PatientAnalyticsTracker> restClient) {
        this.dashboardRepository = dashboardRepository;
        this.consentRepository = consentRepository;
        this.context = context;
        this.restClient = restClient;
    }

    /**
     * Each call resolves the providers again and returns a new repository.
     */
    @Override
    public final Object get() {
        PatientStore patientStore = (this.dashboardRepository.get());
        ConsentQuery consentQuery = (this.consentRepository.get());
        Context Context = (this.context.get());
        PatientAnalyticsTracker patientAnalyticsTracker = (this.restClient.get());

        return new CurrentPatientRepository(patientStore, consentQuery, Context, patientAnalyticsTracker);
    }
}
