/*
 * Returns a log's date as epoch milliseconds; the argument must be a WaterIntakeLogEntity, or the
 * cast throws ClassCastException.
 */
package app.waterintake;

import entity.WaterIntakeLogEntity;

import java.util.function.ToLongFunction;

public final class UpdatedAtExtractor implements ToLongFunction<Object> {
    public static final UpdatedAtExtractor instance = new UpdatedAtExtractor();

    @Override
    public long applyAsLong(Object value) {
        return ((WaterIntakeLogEntity) value).date.getTime();
    }
}
