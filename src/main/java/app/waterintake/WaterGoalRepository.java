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

    /**
     * A new log of the patient sent to the server and stored from the answer (syncCreate); the
     * caller keeps the local log when the error is a retryable one.
     */
    default Single<WaterIntakeLogEntity> createLog(long patientId, WaterIntakeLogEntity log) {
        return syncCreate(patientId, log);
    }

    /** The day's logs as the water screen's day loader subscribes to them. */
    default io.reactivex.rxjava3.core.Observable<List<WaterIntakeLogEntity>> observeGoal(LocalDate day) {
        return getLogsForDay(day).toObservable();
    }

    /** The oldest log, whose day is where the water chart starts (empty without logs). */
    default Maybe<WaterIntakeLogEntity> observeLogs() {
        return getFirstLog();
    }

    /** The patient's log sync under the names the merged dispatchers call (syncAll). */
    default Completable getGoal(Long patientId) {
        return syncAll(patientId);
    }

    default Completable syncById(Long patientId) {
        return syncAll(patientId);
    }

    /**
     * Whether a failed send can wait for the next sync: network failures keep the local log,
     * anything else is reported.
     */
    default boolean isRetryable(Throwable throwable) {
        return throwable instanceof co.torravel.nutrium.util.restclient.RetrofitException
                && ((co.torravel.nutrium.util.restclient.RetrofitException) throwable).isNetworkError();
    }

    /** The oldest log, if any. */
    Maybe<WaterIntakeLogEntity> getFirstLog();

    /** The summed log of each day, as the water chart reads them. */
    default Single<Map<LocalDate, WaterIntakeLogEntity>> fetchLogs() {
        return getDailyTotals();
    }

    /** Same as getLogsForDay (the day's page of the water intake screen). */
    default Single<List<WaterIntakeLogEntity>> getLogsForDate(LocalDate day) {
        return getLogsForDay(day);
    }
}
