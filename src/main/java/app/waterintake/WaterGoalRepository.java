package app.waterintake;

import entity.WaterIntakeLogEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.time.LocalDate;

import java.util.List;
import java.util.Map;

/**
 * The patient's water intake logs: kept in the local database and synced with the server
 * (WaterIntakeLogRepositoryImpl).
 */
public interface WaterGoalRepository {
    /** Stores a new log locally, unsynced. */
    Single<WaterIntakeLogEntity> createLog(WaterIntakeLogEntity newWaterIntakeLog);

    /** The most recent log, if any. */
    Maybe<WaterIntakeLogEntity> getLatestLog();

    /** The summed log of each day that has logs. */
    Single<Map<LocalDate, WaterIntakeLogEntity>> getDailyTotals();

    Maybe<WaterIntakeLogEntity> getLatestLogForUser(long userId);

    Single<WaterIntakeLogEntity> loadWithPermission(WaterIntakeLogEntity initial);

    /** The first log not yet sent to the server, if any. */
    Maybe<WaterIntakeLogEntity> getFirstUnsynced();

    /** Deletes a log known to the server, then locally. */
    Single<WaterIntakeLogEntity> delete(long userId, WaterIntakeLogEntity log);

    /** Sends a new log to the server and stores the answer. */
    Single<WaterIntakeLogEntity> syncCreate(long userId, WaterIntakeLogEntity log);

    /** The amount of a day's logs. */
    Single<Float> getDailyTotal(LocalDate day);

    /** Sends every unsynced log of the patient to the server. */
    Completable syncAll(long userId);

    /** Saves an edited log: locally when never sent, else as an update to the server. */
    Single<WaterIntakeLogEntity> syncLog(long userId, WaterIntakeLogEntity log);

    Single<WaterIntakeLogEntity> refreshLog(WaterIntakeLogEntity log);

    /** The day's logs. */
    Single<List<WaterIntakeLogEntity>> getLogsForDay(LocalDate day);

    /** The sync the SyncWaterIntakeLogsWorker runs for each patient id: syncAll. */
    default Completable getWaterLogs(long patientId) {
        return syncAll(patientId);
    }

    /** Same as getLogsForDay (the day's page of the water intake screen). */
    default Single<List<WaterIntakeLogEntity>> getLogsForDate(LocalDate day) {
        return getLogsForDay(day);
    }
}
