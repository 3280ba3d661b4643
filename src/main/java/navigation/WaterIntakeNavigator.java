package navigation;

import app.service.PatientStore;
import app.waterintake.WaterGoalRepository;

import entity.WaterIntakeLogEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import waterintake.WaterIntakeRepository;

/**
 * Creates, edits and deletes the current patient's water intake logs for the water intake screen:
 * each change is stored locally and then sent to the server for the patient (a failed send leaves
 * the log stored and unsynced, for the next sync run).
 */
public final class WaterIntakeNavigator {
    public final PatientStore patientStore;
    public final WaterGoalRepository waterIntakeLogRepository;
    public final WaterIntakeRepository waterIntakeRepository;

    public WaterIntakeNavigator(PatientStore patientStore, WaterGoalRepository waterIntakeLogRepository,
                                WaterIntakeRepository waterIntakeRepository) {
        this.patientStore = patientStore;
        this.waterIntakeLogRepository = waterIntakeLogRepository;
        this.waterIntakeRepository = waterIntakeRepository;
    }

    /** Stores a new log, then sends the patient's unsynced logs; emits the stored log. */
    public Single<WaterIntakeLogEntity> createLog(WaterIntakeLogEntity log) {
        return waterIntakeLogRepository.createLog(log)
                .flatMap(stored -> syncPending().andThen(toObservable(stored)));
    }

    /** Saves an edited log: sent as an update when the server knows it, else kept for the next sync. */
    public Single<WaterIntakeLogEntity> updateLog(WaterIntakeLogEntity log) {
        return patientStore.getCurrentId().toSingle()
                .flatMap(patientId -> waterIntakeLogRepository.syncLog(patientId, log));
    }

    /**
     * Deletes a log: on the server and then locally when the server knows it; a log never sent is
     * only marked deleted locally.
     */
    public Single<WaterIntakeLogEntity> deleteLog(WaterIntakeLogEntity log) {
        if (log.remoteId != null) {
            return patientStore.getCurrentId().toSingle()
                    .flatMap(patientId -> waterIntakeLogRepository.delete(patientId, log));
        }
        log.isDeleted = true;
        return waterIntakeLogRepository.refreshLog(log);
    }

    /** Sends every unsynced log of the current patient; a failed send completes quietly. */
    public Completable syncPending() {
        return patientStore.getCurrentId()
                .flatMapCompletable(waterIntakeLogRepository::syncAll)
                .onErrorComplete();
    }

    /** The log operations under the names the water screen's delete and its follow-up use. */
    public final Operations repository = new Operations();

    public final class Operations {
        /** Deletes the log (deleteLog), when subscribed. */
        public Single<WaterIntakeLogEntity> delete(WaterIntakeLogEntity log) {
            return Single.defer(() -> deleteLog(log));
        }

        /** Sends what the change left unsynced (syncPending). */
        public Completable create() {
            return syncPending();
        }
    }

    /** The log as the result of a change. */
    public Single<WaterIntakeLogEntity> toObservable(WaterIntakeLogEntity log) {
        return Single.just(log);
    }
}
