package app.fitness;

import java.time.LocalDate;
import java.time.LocalDateTime;

import app.result.FitnessDataResult;
import co.torravel.nutrium.enums.FitnessDataType;
import io.reactivex.rxjava3.core.Single;

/**
 * The fitness total of a type over a date range: today's total from the fitness source for a range
 * that is today, the minutes of the range's sessions otherwise counted as the activity total.
 */
public final class FitnessDataLoader {
    public final FitnessDataSource fitnessDataSource;

    public FitnessDataLoader(FitnessDataSource fitnessDataSource) {
        this.fitnessDataSource = fitnessDataSource;
    }

    public Single<FitnessDataResult> load(FitnessDataType type, LocalDateTime from, LocalDateTime to) {
        LocalDate today = LocalDate.now();
        boolean isToday = !from.toLocalDate().isBefore(today) || (to != null && to.toLocalDate().equals(today)
                && from.toLocalDate().equals(today));
        Single<Double> value = isToday
                ? fitnessDataSource.getDailyValue(type)
                : fitnessDataSource.getSessions(from, to).map(summary -> summary.total == null ? 0.0 : summary.total);
        return value.map(total -> new FitnessDataResult(type, total, type.unit));
    }
}
