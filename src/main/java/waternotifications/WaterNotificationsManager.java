package waternotifications;

import android.app.AlarmManager;
import android.content.Context;

import app.mealplan.MealPlanVersionManager;
import preferences.PreferencesStore;
import waterintake.domain.WaterIntakeNotificationSettings;

/**
 * Schedules today's water intake reminders (app.dispatch.SwitchAdapter kind 13, when they are
 * enabled): the time range is read, taken from the meal plan when the settings say so, spread into
 * reminder times, the past ones dropped, an alarm set for each, and the schedule time stored.
 */
public final class WaterNotificationsManager {
    /** Reminders are spread over the range this many minutes apart. */
    public static final long REMINDER_INTERVAL_MINUTES = 120L;

    public final ScheduleIntervalUseCase useCase;
    public final AlarmManager alarmManager;
    public final Context appContext;
    public final PreferencesStore sharedPreferences;

    public WaterNotificationsManager(ScheduleIntervalUseCase useCase, AlarmManager alarmManager, Context appContext,
            PreferencesStore sharedPreferences) {
        this.useCase = useCase;
        this.alarmManager = alarmManager;
        this.appContext = appContext;
        this.sharedPreferences = sharedPreferences;
    }

    /** What the reminders' time range is computed from. */
    public static final class ScheduleIntervalUseCase {
        public final WaterIntakeNotificationSettings settings;
        public final PreferencesStore preferences;
        public final MealPlanVersionManager mealPlanVersionManager;

        public ScheduleIntervalUseCase(WaterIntakeNotificationSettings settings, PreferencesStore preferences,
                MealPlanVersionManager mealPlanVersionManager) {
            this.settings = settings;
            this.preferences = preferences;
            this.mealPlanVersionManager = mealPlanVersionManager;
        }

        /** Whether the range follows the meal plan (the time range preference's switch). */
        public boolean isTimeRangeFromMealPlan() {
            Boolean value = preferences.getBoolean("notification_preference_water_intake_notification_time_range_meal_plan", Boolean.FALSE);
            return value != null && value;
        }
    }
}
