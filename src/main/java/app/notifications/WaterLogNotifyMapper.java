package app.notifications;

import app.waterintake.SyncTimestampConsumer;
import app.waterintake.UpdatedAtExtractor;
import app.waterintake.WaterIntakeLogRepositoryImpl;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Kind 18: after a water intake log sync, stores the latest log time of the answer as the time
 * the next sync asks from (nothing is stored when the answer had no logs); passes the logs on.
 */
public final class WaterLogNotifyMapper implements Function {
    public final Object target;
    public final int kind;

    public WaterLogNotifyMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 18) {
            throw new IllegalStateException("Unknown notify mapper kind " + kind);
        }
        WaterIntakeLogRepositoryImpl repository = (WaterIntakeLogRepositoryImpl) target;
        List<?> logs = (List<?>) value;
        logs.stream().mapToLong(UpdatedAtExtractor.instance).max()
                .ifPresent(new SyncTimestampConsumer(repository));
        return logs;
    }
}
