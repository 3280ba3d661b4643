package combine;

import entity.WaterIntakeLogEntity;

import io.reactivex.rxjava3.functions.Function;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import utility.DateTimeUtils;

/**
 * Water intake logs to the amount (ml) of each day: either a list of logs (summed per day,
 * deleted logs left out) or the repository's map of each day's summed log.
 */
public final class LogListMapper implements Function<Object, Map<LocalDate, Float>> {
    public static final LogListMapper INSTANCE = new LogListMapper();

    @Override
    public Map<LocalDate, Float> apply(Object logs) {
        Map<LocalDate, Float> totals = new HashMap<>();
        if (logs instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) logs).entrySet()) {
                Object value = entry.getValue();
                float amount = value instanceof WaterIntakeLogEntity
                        ? ((WaterIntakeLogEntity) value).quantityInMilliliters
                        : ((Number) value).floatValue();
                totals.put((LocalDate) entry.getKey(), amount);
            }
            return totals;
        }
        for (Object item : (Iterable<?>) logs) {
            WaterIntakeLogEntity log = (WaterIntakeLogEntity) item;
            if (log.isDeleted() || log.date == null) {
                continue;
            }
            LocalDate day = DateTimeUtils.epochMillisToLocalDate(log.date.getTime());
            Float sum = totals.get(day);
            totals.put(day, (sum == null ? 0f : sum) + log.quantityInMilliliters);
        }
        return totals;
    }
}
