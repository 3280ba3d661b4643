package app.intakelog

import app.service.PatientStore
import app.waterintake.WaterGoalRepository
import entity.WaterIntakeLogEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Stores a new water intake log, then sends the patient's unsynced logs to the server. A failed
 * send leaves the log stored and unsynced (the next SyncWaterIntakeLogsWorker run sends it); a
 * failed write fails the returned Completable.
 */
class RegisterWaterIntakeLogUseCase(
    private val waterIntakeLogManager: WaterGoalRepository,
    private val patientManager: PatientStore
) {
    operator fun invoke(waterIntakeLog: WaterIntakeLogEntity): Completable =
        waterIntakeLogManager.createLog(waterIntakeLog)
            .ignoreElement()
            .andThen(
                patientManager.currentId
                    .flatMapCompletable { patientId -> waterIntakeLogManager.syncAll(patientId) }
                    .onErrorComplete()
            )

    fun execute(waterIntakeLog: WaterIntakeLogEntity): Completable = invoke(waterIntakeLog)

    /**
     * Saves an edited log for the current patient: sent as an update when the server knows it,
     * else stored locally (unsynced) for the next sync.
     */
    fun update(waterIntakeLog: WaterIntakeLogEntity): Single<WaterIntakeLogEntity> =
        patientManager.currentId
            .toSingle().flatMap { patientId -> waterIntakeLogManager.syncLog(patientId, waterIntakeLog) }

    /**
     * Deletes a log: on the server (then locally) when the server knows it; a log never sent is
     * only marked deleted locally.
     */
    fun delete(waterIntakeLog: WaterIntakeLogEntity): Single<WaterIntakeLogEntity> =
        if (waterIntakeLog.remoteId != null) {
            patientManager.currentId
                .toSingle().flatMap { patientId -> waterIntakeLogManager.delete(patientId, waterIntakeLog) }
        } else {
            waterIntakeLog.isDeleted = true
            waterIntakeLogManager.refreshLog(waterIntakeLog)
        }
}
