package co.torravel.nutrium.patient.worker;

import jm.c_2;

import caldedex.PatientEntity;

import app.service.PatientStore;

/**
 * Builds the worker factory from two injected providers; each get() call resolves fresh instances
 * from them, so nothing is cached here.
 */
public final class EnsurePeriodicSyncOfPatientEntitiesWorkerFactory implements c_2 {

    public final bo.a_2<PatientEntity> patientProvider;

    public final bo.a_2<PatientStore> caldeDexProvider;

    public EnsurePeriodicSyncOfPatientEntitiesWorkerFactory(bo.a_2<PatientEntity> patientProvider,
                                                            bo.a_2<PatientStore> caldeDexProvider) {
        this.patientProvider = patientProvider;
        this.caldeDexProvider = caldeDexProvider;
    }

    @Override
    public final Object get() {
        // Both providers are resolved on every call, in the order patient then store.
        return
                new EnsurePeriodicSyncOfPatientEntitiesWorker.Factory(patientProvider.get(), caldeDexProvider.get()
        );
    }
}
