/*
 * Saves the meal notification switch, then reschedules meal plan notifications and blocks until
 * that scheduling finishes.
 */
package app.di3;

import preferences.PreferencesStore;

import java.util.concurrent.Callable;

public final class NotificationPreferenceTask implements Callable {
    public final MealPlanNotificationsWorkerFactory owner;
    public final boolean enabled;

    public NotificationPreferenceTask(MealPlanNotificationsWorkerFactory owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public Object call() {
        PreferencesStore.Editor editor = this.owner.getSharedPreferences().edit();
        editor.putBoolean("notification_preference_meal_notification_enabled", this.enabled);
        // The flag is applied before the rescheduling call below, so scheduling starts after the
        // editor has taken the new value.
        editor.apply();
        // blockingAwait holds the calling thread until the Completable ends and rethrows its
        // error, so call occupies its thread for the whole scheduling run.
        this.owner.getScheduleMealPlanNotificationsUseCase().execute().blockingAwait();
        return null;
    }
}
