/*
 * Turns a (start, end) pair of times of day into today's reminder date-times and emits them as a
 * single list. It steps from start in fixed minute intervals and includes end itself when a step
 * lands on it. With an interval of 60, 08:00 to 10:00 gives 08:00, 09:00 and 10:00.
 */
package timerangemapping;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;
import waternotifications.WaterNotificationsManager;

/**
 * Kind 11 (app.dispatch.SwitchAdapter kind 13): spreads today's (start, end) range into reminder
 * times, from start to end every WaterNotificationsManager.REMINDER_INTERVAL_MINUTES.
 */
public final class TimeRangeMapper implements Function<Pair<LocalTime, LocalTime>, SingleSource<List<LocalDateTime>>> {
    public final WaterNotificationsManager.ScheduleIntervalUseCase useCase;
    public final int kind;

    public TimeRangeMapper(WaterNotificationsManager.ScheduleIntervalUseCase useCase, int kind) {
        this.useCase = useCase;
        this.kind = kind;
    }

    @Override
    public SingleSource<List<LocalDateTime>> apply(Pair<LocalTime, LocalTime> range) {
        // A single now() call dates both ends, so they are compared on the same day.
        LocalDate today = LocalDate.now();
        LocalDateTime end = today.atTime(range.getSecond());
        List<LocalDateTime> times = new ArrayList<>();
        // When start is later than end, the loop never runs and the list is empty.
        for (LocalDateTime time = today.atTime(range.getFirst()); !time.isAfter(end);
                time = time.plusMinutes(WaterNotificationsManager.REMINDER_INTERVAL_MINUTES)) {
            times.add(time);
        }
        return Single.just(times);
    }
}
