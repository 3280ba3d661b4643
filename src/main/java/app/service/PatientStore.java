package app.service;

import android.graphics.Bitmap;
import android.net.Uri;

import co.torravel.nutrium.patient.Patient;

import professional.Professional;

import vm.Completable;
import vm.MaybeSource;
import vm.Observable;
import vm.Single;

/**
 * Store for the current patient and their professional, with both one-shot and observable access.
 */
public interface PatientStore {
    MaybeSource<Professional> getProfessional();

    Observable<Professional> observeProfessional();

    boolean isCurrentPatient(long patientId);

    void clear();

    Single<Long> getPatientId();

    void setState(int state);

    Observable<Long> observePatientId();

    MaybeSource<Patient> getPatient();

    Completable sync();

    int getState();

    void setEnabled(boolean enabled);

    void invalidate();

    MaybeSource<Long> findPatientId();

    boolean update(Patient patient);

    boolean containsPatient(long patientId);

    MaybeSource<Patient> fetchPatient();

    MaybeSource<Patient> findPatient(String value);

    MaybeSource<Patient> updatePhotoFromUri(Uri uri);

    Observable<Professional> professionalChanges();

    void reset();

    boolean save(Patient patient);

    Single<Patient> requirePatient();

    MaybeSource<Patient> updatePhotoFromBitmap(Bitmap bitmap);

    boolean hasPatient();

    Observable<Patient> patientChanges();
}
