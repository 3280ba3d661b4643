package schedule;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.dao2.DaoSession;
import app.meal.model.Meal;
import app.mealplan.MealPlanVersionManager;
import app.recipe.factory.MealPlanVersionWeekDayManager;
import co.torravel.nutrium.enums.Weekday;
import kotlin.Pair;
import mealplan.MealPlan;
import mealplan.view.MealPlanVersion;
import utility.DateTimeUtils;

/**
 * The first reminder time of each meal of the active meal plan for the coming week (held by
 * ScheduleMealPlanNotificationsUseCase): on each of the next seven days, from today, the meals of
 * the plan's version that holds that weekday, each at its start time on that day, shiftMinutes
 * earlier (the CalreTraTime offset). Reminder times already past are left out.
 */
public final class CalculateInitialDateTimeUseCase {
    public static final int DAYS_AHEAD = 7;

    public CalculateInitialDateTimeUseCase() {
    }

    /** Pairs of (reminder time, meal id), in time order; the plan begun last is the one in force. */
    public List<Pair<LocalDateTime, Long>> execute(List<MealPlan> activeMealPlans, long shiftMinutes, DaoSession daoSession,
            LocalDateTime now) {
        List<Pair<LocalDateTime, Long>> reminders = new ArrayList<>();
        MealPlan plan = activeMealPlans.stream()
                .max(Comparator.comparing((MealPlan p) -> p._beginDate == null ? LocalDate.MIN : p._beginDate))
                .orElse(null);
        if (plan == null) {
            return reminders;
        }
        MealPlanVersionWeekDayManager weekDays = new MealPlanVersionWeekDayManager(daoSession);
        List<MealPlanVersionWeekDayManager.WeekDayItem> days = new ArrayList<>();
        for (MealPlanVersion version : new MealPlanVersionManager(daoSession).loadVersions(plan.id)) {
            days.addAll(weekDays.getMealPlanVersionWithFullDetailItem(version.id).mealWeekDays);
        }
        for (int offset = 0; offset < DAYS_AHEAD; offset++) {
            LocalDate date = now.toLocalDate().plusDays(offset);
            // java.time's Monday (1) .. Sunday (7) to Calendar's Sunday (1) .. Saturday (7), as Weekday codes go.
            Weekday weekday = Weekday.fromCode((date.getDayOfWeek().getValue() % 7) + 1);
            for (MealPlanVersionWeekDayManager.WeekDayItem day : days) {
                if (day.weekDay != weekday) {
                    continue;
                }
                for (MealPlanVersionWeekDayManager.MealItem item : day.meals) {
                    Meal meal = item.meal;
                    LocalTime time = DateTimeUtils.toLocalTime2(meal.getUtcDate());
                    LocalDateTime remindAt = date.atTime(time).minusMinutes(shiftMinutes);
                    if (remindAt.isAfter(now)) {
                        reminders.add(new Pair<>(remindAt, meal.id));
                    }
                }
            }
        }
        reminders.sort(Comparator.comparing(Pair::getFirst));
        return reminders;
    }
}
