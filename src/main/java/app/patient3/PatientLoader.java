package app.patient3;

import java.util.concurrent.Callable;

import data.DaoProvider;

import app.dao2.DaoSession;

/**
 * Loads one patient by id through the DAO session; call() returns whatever the patient DAO lookup
 * yields for that id.
 */
public final class PatientLoader implements Callable {
    public final DaoProvider daoProvider;
    public final long patientId;

    public PatientLoader(DaoProvider daoProvider, long patientId) {
        this.daoProvider = daoProvider;
        this.patientId = patientId;
    }

    @Override
    public final Object call() {
        DaoProvider daoProvider = this.daoProvider;
        long patientId = this.patientId;

        return ((DaoSession) daoProvider.daoSession).patientDao.load(patientId);
    }
}
