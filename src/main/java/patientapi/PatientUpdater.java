package patientapi;

import app.service.PatientRepository;

import co.torravel.nutrium.patient.Patient;

import io.reactivex.rxjava3.core.Maybe;

/**
 * Takes a patient the server answered with: the signed-in patient kept in memory follows it
 * (app.di.CallbackAdapter default kind, through modules.ApiClient).
 */
public final class PatientUpdater {
    public final PatientRepository patientRepository;

    public PatientUpdater(PatientRepository patientRepository) {
        this.patientRepository = patientRepository;
    }

    public Maybe<Patient> update(Patient patient) {
        return Maybe.fromCallable(() -> {
            patientRepository.onPatientSaved(patient);
            return patient;
        });
    }
}
