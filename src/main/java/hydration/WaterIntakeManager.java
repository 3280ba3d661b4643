package hydration;

import app.service.PatientStore;
import app.waterintake.WaterGoalRepository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import waterintakedomain.WaterIntakeLogger;

import watersettings.WaterIntakeSettings;

/**
 * The water intake logger as the record screen's save step uses it (SwitchMapperG default kind):
 * a new log first runs the saver (what has to be stored before the log, e.g. its settings), then
 * the current patient's id is read (repository.observe()) and the log is sent under it
 * (app.di.MappingFunction default kind, which takes this as the WaterIntakeLogger).
 */
public class WaterIntakeManager extends WaterIntakeLogger {
    /** What is stored before a new log is sent. */
    public interface Saver {
        Completable save();
    }

    /** The current patient's id. */
    public interface PatientIdSource {
        Single<Long> observe();
    }

    public final Saver saver;
    public final PatientIdSource repository;

    public WaterIntakeManager(PatientStore patientStore, WaterGoalRepository waterGoalRepository,
                              WaterIntakeSettings waterIntakeSettings, Saver saver) {
        super(patientStore, waterGoalRepository, waterIntakeSettings);
        this.saver = saver;
        this.repository = patientStore::getPatientIds;
    }
}
