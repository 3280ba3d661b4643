package waterintakedomain;

import app.di.MappingFunction;
import app.service.PatientStore;
import app.waterintake.WaterGoalRepository;

import entity.WaterIntakeLogEntity;

import io.reactivex.rxjava3.core.Single;

import watersettings.WaterIntakeSettings;

/**
 * Logs a water intake of the current patient: the log is sent to the server under the patient's
 * id and stored from the answer.
 */
public class WaterIntakeLogger {
    public final PatientStore patientStore;
    public final WaterGoalRepository waterGoalRepository;
    public final WaterIntakeSettings waterIntakeSettings;

    public WaterIntakeLogger(PatientStore patientStore, WaterGoalRepository waterGoalRepository, WaterIntakeSettings waterIntakeSettings) {
        this.patientStore = patientStore;
        this.waterGoalRepository = waterGoalRepository;
        this.waterIntakeSettings = waterIntakeSettings;
    }

    /** The stored log as the server answered it. */
    @SuppressWarnings("unchecked")
    public Single<WaterIntakeLogEntity> log(WaterIntakeLogEntity waterIntakeLog) {
        return patientStore.getPatientIds().flatMap(new MappingFunction(this, waterIntakeLog, 4));
    }
}
