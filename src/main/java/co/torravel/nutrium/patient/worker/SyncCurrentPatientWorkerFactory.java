/*
 * Builds a SyncCurrentPatientWorker.Factory from an injected CurrentPatientRepository provider.
 * The provider is read on every get() call, and each call returns a fresh factory.
 */
package co.torravel.nutrium.patient.worker;

import dagger.internal.Factory;

import caldedex.CurrentPatientRepository;

public final class SyncCurrentPatientWorkerFactory implements Factory {

    public final javax.inject.Provider<CurrentPatientRepository> currentPatientProvider;

    public SyncCurrentPatientWorkerFactory(javax.inject.Provider<CurrentPatientRepository> currentPatientProvider) {
        this.currentPatientProvider = currentPatientProvider;
    }

    @Override
    public final Object get() {
        return
                new SyncCurrentPatientWorker.Factory(currentPatientProvider.get()
        );
    }
}
