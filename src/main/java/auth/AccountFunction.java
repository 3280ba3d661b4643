/*
 * Builds the list from one meal plan version: it picks the version by kind, loads that version's
 * full week detail, and then walks today plus the next six days. Each meal planned for the
 * matching weekday becomes that day's date at the meal's clock time. Only times still ahead of now
 * are kept, in day order and then in the detail's order. When no version is found, the list is
 * empty.
 */
package auth;

import app.diary.MealPlanNotificationsDependencies;
import app.recipe.factory.MealPlanVersionWeekDayManager;
import app.meal.model.Meal;
import co.torravel.nutrium.enums.Weekday;
import io.reactivex.rxjava3.functions.Function;
import mealplan.MealPlan;
import mealplan.view.MealPlanVersion;
import utility.DateTimeUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the patient's meal plan into the date-times its meal reminders are scheduled at, over the
 * next seven days. kind 2 (PrivaVexNotificationScheduler through DelegatingCallback kind 2) reads
 * the version in force today; any other kind the plan's first stored version.
 */
public final class AccountFunction implements Function<MealPlan, List<LocalDateTime>> {
    public final MealPlanNotificationsDependencies dependencies;
    public final int kind;

    public AccountFunction(MealPlanNotificationsDependencies dependencies, int kind) {
        this.dependencies = dependencies;
        this.kind = kind;
    }

    @Override
    public final List<LocalDateTime> apply(MealPlan mealPlan) {
        List<LocalDateTime> dateTimes = new ArrayList<>();
        MealPlanVersion version;
        if (kind == 2) {
            // blockingGet holds the calling thread until the version is read, so this function
            // should run off the main thread.
            version = dependencies.mealPlanVersionManager.findByDate(LocalDate.now()).blockingGet();
        } else {
            List<MealPlanVersion> versions = dependencies.mealPlanVersionManager.loadVersions(mealPlan.id);
            version = versions.isEmpty() ? null : versions.get(0);
        }
        if (version == null) {
            // Without a version there is nothing to schedule, so an empty list is given instead of
            // an error.
            return dateTimes;
        }
        MealPlanVersionWeekDayManager.MealPlanVersionWithFullDetailItem detail =
                dependencies.mealPlanVersionWeekDayManager.getMealPlanVersionWithFullDetailItem(version.id);
        LocalDateTime now = LocalDateTime.now();
        // Offsets 0 to 6 cover seven calendar days. For example, a run on Tuesday covers Tuesday
        // through the following Monday.
        for (int offset = 0; offset < 7; offset++) {
            LocalDate day = now.toLocalDate().plusDays(offset);
            Weekday weekday = Weekday.fromCode(DateTimeUtils.toSundayFirstDayNumber(day.getDayOfWeek()));
            for (MealPlanVersionWeekDayManager.WeekDayItem weekDayItem : detail.getMealWeekDays()) {
                if (weekDayItem.getWeekDay() != weekday) {
                    continue;
                }
                for (MealPlanVersionWeekDayManager.MealItem mealItem : weekDayItem.getMeals()) {
                    Meal meal = mealItem.getMeal();
                    if (meal.mealDateTime == null) {
                        continue;
                    }
                    // Only the clock time of mealDateTime is used, read in UTC. A stored 08:30 UTC
                    // becomes 08:30 on each matching day, and its stored date is dropped.
                    LocalTime time = meal.mealDateTime.toInstant().atZone(ZoneOffset.UTC).toLocalTime();
                    LocalDateTime dateTime = day.atTime(time);
                    // For example, at Tuesday 10:00 a Tuesday 08:30 meal is dropped. Next Tuesday
                    // falls outside the seven days, so that meal gets no time this pass.
                    if (dateTime.isAfter(now)) {
                        dateTimes.add(dateTime);
                    }
                }
            }
        }
        return dateTimes;
    }
}
