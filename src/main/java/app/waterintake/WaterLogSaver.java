/*
 * Saves a log locally as pending upload. It gives the log a random UUID if it has none and clears
 * isSync so the unsynced queries pick it up. It then inserts or replaces the log in one
 * transaction and returns the same object.
 */
package app.waterintake;

import entity.WaterIntakeLogEntity;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class WaterLogSaver implements Callable<WaterIntakeLogEntity> {
    public final WaterIntakeLogRepositoryImpl repository;
    public final WaterIntakeLogEntity log;

    public WaterLogSaver(WaterIntakeLogRepositoryImpl repository, WaterIntakeLogEntity log) {
        this.repository = repository;
        this.log = log;
    }

    @Override
    public WaterIntakeLogEntity call() {
        WaterIntakeLogRepositoryImpl repo = repository;
        WaterIntakeLogEntity entity = log;
        Objects.requireNonNull(repo);
        // Generate UUID if not present
        if (entity.uuid == null) {
            entity.uuid = UUID.randomUUID().toString();
        }
        entity.isSync = false;
        // Insert-or-replace lets a log that already has an id overwrite its row instead of
        // failing.
        repo.dao.insertOrReplaceInTx(new WaterIntakeLogEntity[]{entity});
        return entity;
    }
}
