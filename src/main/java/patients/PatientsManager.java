package patients;

import android.content.Context;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.patient.Patient;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The patients stored in the local database, looked up by id through the application's session.
 */
public final class PatientsManager {
    public final Context context;

    public PatientsManager(Context context) {
        this.context = context;
    }

    /**
     * The stored patient with this id, or null when none is stored.
     */
    public Patient getPatient(long patientId) {
        Application application = (Application) context.getApplicationContext();
        return (Patient) application.getDaoSession().patientDao.load(patientId);
    }

    /**
     * Same lookup on the io scheduler; completes empty when no patient is stored.
     */
    public Maybe<Patient> observePatient(long patientId) {
        return Maybe.fromCallable(() -> getPatient(patientId)).subscribeOn(Schedulers.io());
    }
}
