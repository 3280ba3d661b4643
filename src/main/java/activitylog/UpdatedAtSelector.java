package activitylog;

import java.util.function.ToLongFunction;

/**
 * A physical activity log's last update time in epoch millis; a log never updated counts as 0.
 */
public final class UpdatedAtSelector implements ToLongFunction<Object> {

    public static final UpdatedAtSelector INSTANCE = new UpdatedAtSelector();

    public UpdatedAtSelector() {
    }

    @Override
    public long applyAsLong(Object log) {
        PhysicalActivityLog physicalActivityLog = (PhysicalActivityLog) log;
        return physicalActivityLog.updatedAt == null ? 0L : physicalActivityLog.updatedAt.getTime();
    }
}
