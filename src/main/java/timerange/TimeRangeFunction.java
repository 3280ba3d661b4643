/*
 * Maps the stored reminder range to a Single of the range to use. It reads the plan version for
 * today's date, then that version's meals from the DAO, and runs the lookup on the io scheduler.
 */
package timerange;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Pair;
import waternotifications.WaterNotificationsManager;

/**
 * Kind 10 (app.dispatch.SwitchAdapter kind 13): the water reminders' time range of today. When the
 * settings follow the meal plan, it runs from the first to the last meal of today's plan version;
 * otherwise (or with no meals today) the stored range is kept.
 */
public final class TimeRangeFunction implements Function<Pair<LocalTime, LocalTime>, SingleSource<Pair<LocalTime, LocalTime>>> {
    public final WaterNotificationsManager.ScheduleIntervalUseCase useCase;
    public final int kind;

    public TimeRangeFunction(WaterNotificationsManager.ScheduleIntervalUseCase useCase, int kind) {
        this.useCase = useCase;
        this.kind = kind;
    }

    @Override
    public SingleSource<Pair<LocalTime, LocalTime>> apply(Pair<LocalTime, LocalTime> storedRange) {
        // With the setting off, the stored range passes through and no database work is done.
        if (!useCase.isTimeRangeFromMealPlan()) {
            return Single.just(storedRange);
        }
        // If findByDate emits nothing, meaning there is no version today, defaultIfEmpty below
        // yields the stored range.
        return useCase.mealPlanVersionManager.findByDate(LocalDate.now())
                .map(version -> {
                    List<app.meal.model.Meal> meals = useCase.mealPlanVersionManager.daoSession.mealDao.findByMealPlanVersionId(version.id);
                    LocalTime first = null;
                    LocalTime last = null;
                    for (app.meal.model.Meal meal : meals) {
                        if (meal.mealDateTime == null) {
                            continue;
                        }
                        // Times are read in UTC, so a meal stored at 07:30Z gives 07:30 whatever
                        // the device zone.
                        LocalTime time = meal.mealDateTime.toInstant().atZone(ZoneOffset.UTC).toLocalTime();
                        // One pass keeps the earliest and latest time: meals at 12:00, 08:00 and
                        // 20:00 give 08:00 and 20:00.
                        if (first == null || time.isBefore(first)) {
                            first = time;
                        }
                        if (last == null || time.isAfter(last)) {
                            last = time;
                        }
                    }
                    // With no timed meal the stored range is kept. A single meal gives a range
                    // that starts and ends at the same time.
                    return first == null ? storedRange : new Pair<>(first, last);
                })
                .defaultIfEmpty(storedRange)
                .subscribeOn(Schedulers.io());
    }
}
