/*
 * Builds an EnsurePeriodicSyncOfPatientEntitiesWorker.Factory from two injected providers. Neither
 * provider is read in the constructor. Each call to get() asks both providers for their values and
 * wraps them in a new worker factory, so whatever the providers supply is resolved only when a
 * factory is requested.
 */
package co.torravel.nutrium.patient.worker;

import dagger.internal.Factory;

import caldedex.PatientEntity;

import app.service.PatientStore;

public final class EnsurePeriodicSyncOfPatientEntitiesWorkerFactory implements Factory {

    public final javax.inject.Provider<PatientEntity> patientProvider;

    public final javax.inject.Provider<PatientStore> caldeDexProvider;

    public EnsurePeriodicSyncOfPatientEntitiesWorkerFactory(javax.inject.Provider<PatientEntity> patientProvider,
                                                            javax.inject.Provider<PatientStore> caldeDexProvider) {
        // Only the providers are stored here; their values are fetched later, inside get().
        this.patientProvider = patientProvider;
        this.caldeDexProvider = caldeDexProvider;
    }

    @Override
    public final Object get() {
        return
                new EnsurePeriodicSyncOfPatientEntitiesWorker.Factory(patientProvider.get(), caldeDexProvider.get()
        );
    }
}
