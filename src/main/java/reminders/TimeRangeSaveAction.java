package reminders;

import app.waterintake2.DailyWaterIntakeNotificationsDependencies;

import io.reactivex.rxjava3.functions.Action;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

import preferences.PreferencesStore;

/**
 * Stores the water intake reminder time range picked on the preferences screen: start and end as
 * epoch millis of today at those times, and whether the range follows the meal plan.
 */
public final class TimeRangeSaveAction implements Action {
    public final LocalTime start;
    public final LocalTime end;
    public final DailyWaterIntakeNotificationsDependencies repository;
    public final boolean followMealPlan;

    public TimeRangeSaveAction(LocalTime start, LocalTime end, DailyWaterIntakeNotificationsDependencies repository, boolean followMealPlan) {
        this.start = start;
        this.end = end;
        this.repository = repository;
        this.followMealPlan = followMealPlan;
    }

    @Override
    public void run() {
        LocalDate today = LocalDate.now();
        ZoneId zone = ZoneId.systemDefault();
        PreferencesStore.Editor editor = repository.getSharedPreferences().edit();
        editor.putLong("notification_preference_water_intake_notification_time_range_start", today.atTime(start).atZone(zone).toInstant().toEpochMilli());
        editor.putLong("notification_preference_water_intake_notification_time_range_end", today.atTime(end).atZone(zone).toInstant().toEpochMilli());
        editor.putBoolean("notification_preference_water_intake_notification_time_range_meal_plan", followMealPlan);
        editor.commit();
    }
}
