package mealplanfunctions;

import app.di3.ScheduleMealPlanNotificationsUseCase;
import io.reactivex.rxjava3.functions.Action;

/**
 * Runs after the meal plan reminders are scheduled (auth.DispatchCallback kind 5): records that
 * they are on, under "meal_plan_notifications_scheduled".
 */
public final class MealPlanActionCallback implements Action {
    public final ScheduleMealPlanNotificationsUseCase scheduler;
    public final int kind;

    public MealPlanActionCallback(ScheduleMealPlanNotificationsUseCase scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void run() {
        preferences.PreferencesStore.Editor editor = scheduler.sharedPreferences.edit();
        editor.putBoolean("meal_plan_notifications_scheduled", true);
        editor.apply();
    }
}
