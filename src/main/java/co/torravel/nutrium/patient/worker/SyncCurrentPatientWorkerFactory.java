package co.torravel.nutrium.patient.worker;

import jm.c_2;

import caldedex.CurrentPatientRepository;

/**
 * Builds the worker factory from a single injected repository provider, resolved anew on each
 * get() call.
 */
public final class SyncCurrentPatientWorkerFactory implements c_2 {

    public final bo.a_2<CurrentPatientRepository> currentPatientProvider;

    public SyncCurrentPatientWorkerFactory(bo.a_2<CurrentPatientRepository> currentPatientProvider) {
        this.currentPatientProvider = currentPatientProvider;
    }

    @Override
    public final Object get() {
        return
                new SyncCurrentPatientWorker.Factory(currentPatientProvider.get()
        );
    }
}
