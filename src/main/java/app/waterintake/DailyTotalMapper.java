/*
 * Collapses one day's group of logs into a single entity by summing each log's value from
 * WaterAmountToDouble as doubles, narrowing the total to float and pairing it with the day key
 * converted to a Date.
 */
package app.waterintake;

import app.waterintake.coroutine.WaterAmountToDouble;

import entity.WaterIntakeLogEntity;

import java.time.LocalDate;
import java.util.function.Function;

import java.util.List;
import java.util.Map;

import utility.DateTimeUtils;

public final class DailyTotalMapper implements Function<Map.Entry<LocalDate, List<WaterIntakeLogEntity>>, WaterIntakeLogEntity> {
    public static final DailyTotalMapper INSTANCE = new DailyTotalMapper();

    @Override
    public WaterIntakeLogEntity apply(Map.Entry<LocalDate, List<WaterIntakeLogEntity>> entry) {
        // For example, logs mapped to 250 and 500 give one entity carrying 750.0f, and an empty
        // list gives 0.
        return new WaterIntakeLogEntity(
                (float) entry.getValue().stream().mapToDouble(WaterAmountToDouble.INSTANCE).sum(),
                DateTimeUtils.toDate(entry.getKey()));
    }
}
