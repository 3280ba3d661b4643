/*
 * Defers loading one patient so the work can be run later, for example by an executor: call()
 * reads the stored manager and id and returns whatever getPatient gives for that id.
 */
package app.patient3;

import java.util.concurrent.Callable;

import patients.PatientsManager;


public final class PatientLoader implements Callable {
    public final PatientsManager daoProvider;
    public final long patientId;

    public PatientLoader(PatientsManager daoProvider, long patientId) {
        this.daoProvider = daoProvider;
        this.patientId = patientId;
    }

    @Override
    public final Object call() {
        PatientsManager daoProvider = this.daoProvider;
        long patientId = this.patientId;

        return daoProvider.getPatient(patientId);
    }
}
