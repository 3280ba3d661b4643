package patient;

import android.content.Context;

import app.service.PatientStore;

import co.torravel.nutrium.patient.Patient;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * The patient the app is showing, read from the PatientStore's selected patient each time it is
 * asked for.
 */
public final class PatientManager {
    public final Context context;
    public final PatientStore patientStore;

    public PatientManager(Context context, PatientStore patientStore) {
        this.context = context;
        this.patientStore = patientStore;
    }

    /**
     * The selected patient; fails when none is selected.
     */
    public final Single<Patient> getPatient() {
        return patientStore.getSelectedFlow().firstOrError();
    }

    /**
     * The selected patient, or empty when none is selected.
     */
    public final Maybe<Patient> getCurrentPatient() {
        return patientStore.getSelectedFlow().firstElement();
    }
}
