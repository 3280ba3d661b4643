package app.physicalactivity.data;

import entity.WaterIntakeLogEntity;

import io.reactivex.rxjava3.functions.Function;

/**
 * Result steps of the log lists; INSTANCE hands on the log a delete returned (the water log list's
 * delete result, which its consumer receives).
 */
public final class LogCursorMapper implements Function<WaterIntakeLogEntity, WaterIntakeLogEntity> {
    public static final LogCursorMapper INSTANCE = new LogCursorMapper();

    private LogCursorMapper() {
    }

    @Override
    public WaterIntakeLogEntity apply(WaterIntakeLogEntity deletedLog) {
        return deletedLog;
    }
}
