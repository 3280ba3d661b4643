package combine;

import io.reactivex.rxjava3.functions.Function;

import java.time.LocalDate;

/**
 * The first day the water intake chart shows: the day of the first log, but never later than
 * MIN_DAYS - 1 days before today, so the chart always spans at least a week.
 */
public final class FirstDateMapper implements Function<LocalDate, LocalDate> {
    public static final FirstDateMapper INSTANCE = new FirstDateMapper();
    public static final int MIN_DAYS = 7;

    @Override
    public LocalDate apply(LocalDate firstLogDay) {
        LocalDate latestStart = LocalDate.now().minusDays(MIN_DAYS - 1);
        return firstLogDay.isAfter(latestStart) ? latestStart : firstLogDay;
    }
}
