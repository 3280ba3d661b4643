package appointment.repository;

import app.di3.MealPlanNotificationsSettings;

import java.util.concurrent.Callable;

/**
 * Callable whose read is chosen by kind; kind 2 tells whether the meal plan notifications are
 * switched on (the preference notification_preference_meal_notification_enabled, on when never
 * set).
 */
public final class EnabledCallable implements Callable<Boolean> {
    public final Object owner;
    public final int kind;

    public EnabledCallable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        MealPlanNotificationsSettings settings = (MealPlanNotificationsSettings) owner;
        Boolean enabled = settings.getSharedPreferences().getBoolean("notification_preference_meal_notification_enabled", Boolean.TRUE);
        return enabled != null ? enabled : Boolean.TRUE;
    }
}
