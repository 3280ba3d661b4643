package fitness;

import app.fitness.FitnessDataSource;
import app.service.PatientStore;

import co.torravel.nutrium.patient.Patient;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * The fitness card's data: the fitness account (app.fitness.FitnessDataSource, implemented by
 * GoogleFitnessDataManager) and the current patient it belongs to. observe() tells whether the
 * account is connected; FitnessRangeMapper then reads a range of it (NotificationMapper's default
 * kind), and SwitchMapperG kind 1 reads the patient for the calories goal.
 */
public final class IncludedFitnessBinding {
    /** The current patient, as the fitness card follows it. */
    public interface PatientSource {
        Observable<Patient> getPatient();
    }

    public final FitnessDataSource dataSource;
    public final PatientSource patientRepository;

    public IncludedFitnessBinding(FitnessDataSource dataSource, PatientStore patientStore) {
        this.dataSource = dataSource;
        this.patientRepository = patientStore::getSelectedFlow;
    }

    /** Whether the fitness account is connected (has the permissions the card reads with). */
    public Single<Boolean> observe() {
        return dataSource.isConnected();
    }
}
