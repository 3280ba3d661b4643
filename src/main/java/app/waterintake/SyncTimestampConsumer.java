/*
 * Records a sync timestamp in milliseconds in the repository's preferences under the key
 * latest_water_intake_log_updated_at_from_sync.
 */
package app.waterintake;

import java.util.function.LongConsumer;

import java.util.Date;
import java.util.Objects;

import preferences.PreferencesStore;

public final class SyncTimestampConsumer implements LongConsumer {
    public final WaterIntakeLogRepositoryImpl repository;

    public SyncTimestampConsumer(WaterIntakeLogRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public void accept(long timestamp) {
        WaterIntakeLogRepositoryImpl repo = repository;
        Objects.requireNonNull(repo);

        // Going through Date and back with getTime gives the same long value, so the stored number
        // equals the argument.
        Date date = new Date(timestamp);
        PreferencesStore.Editor editEditor = repo.preferences.edit();
        editEditor.putLong("latest_water_intake_log_updated_at_from_sync", date.getTime());
        editEditor.apply();
    }
}
