package combine;

import io.reactivex.rxjava3.functions.BiFunction;

import java.time.LocalDate;
import java.util.Map;

import pool.Pair;

/**
 * Pairs the chart's first day with the amount of each day, as the water case of TaskCallback
 * reads them (first: LocalDate, second: Map of LocalDate to Float).
 */
public final class LogZipper implements BiFunction<LocalDate, Map<LocalDate, Float>, Pair<LocalDate, Map<LocalDate, Float>>> {
    public static final LogZipper INSTANCE = new LogZipper();

    @Override
    public Pair<LocalDate, Map<LocalDate, Float>> apply(LocalDate firstDay, Map<LocalDate, Float> totals) {
        return new Pair<>(firstDay, totals);
    }
}
