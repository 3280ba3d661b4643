package app.service;

import android.graphics.Bitmap;
import android.net.Uri;

import co.torravel.nutrium.patient.Patient;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import professional.Professional;

/**
 * Store for the current patient and their professional, with both one-shot and observable access.
 * The names are those PatientRepository implements and its callers use.
 */
public interface PatientStore {
    Maybe<Patient> searchPatients(String query);

    Maybe<Patient> importPatients(Uri uri);

    boolean hasPatient(long patientId);

    Single<Long> getPatientIds();

    /** The current patient's id, as getPatientIds gives it (the name the entities sync worker reads). */
    default Single<Long> getPatientId() {
        return getPatientIds();
    }

    Maybe<Patient> getPatientsByQuery();

    Maybe<Patient> loadPatient();

    /** The signed-in patient, as loadPatient gives it (the name the shopping list code reads). */
    default Maybe<Patient> currentPatient() {
        return loadPatient();
    }

    /** The signed-in patient, as loadPatient gives it. */
    default Maybe<Patient> load() {
        return loadPatient();
    }

    Maybe<Long> getCurrentId();

    Observable<Long> getPatientIdFlow();

    Completable getSyncState();

    Single<Patient> getPhotoPatients();

    boolean isSelected(Patient patient);

    boolean isActive(Patient patient);

    boolean hasPhoto();

    void refresh();

    boolean isLoaded(long patientId);

    Maybe<Professional> getPatientFlow();

    Observable<Patient> getSelectedFlow();

    Single<Professional> getPatientSingle();

    Single<Professional> getAllPatients();

    void clearAll();

    void clearCurrent();

    void setSyncEnabled(boolean isEnabled);

    int getStatus();

    void setStatus(int quantity);

    Maybe<Patient> uploadPhoto(Bitmap bitmap);
}
