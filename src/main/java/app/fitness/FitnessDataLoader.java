package app.fitness;

import java.time.LocalDate;
import java.time.LocalDateTime;

import app.result.FitnessDataResult;
import co.torravel.nutrium.enums.FitnessDataType;
import io.reactivex.rxjava3.core.Single;

/**
 * The fitness total of a type over a date range: today's total from the fitness source for a range
 * that is today, the type's total over the range otherwise.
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
                : fitnessDataSource.getRangeValue(type, from, to);
        return value.map(total -> new FitnessDataResult(type, total, type.unit));
    }
}
