package notificationcallbacks;

import java.util.List;

import androidx.work.ExistingPeriodicWorkPolicy;

import app.di3.ScheduleMealPlanNotificationsUseCase;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Schedules the meal plan reminders for the active meal plans (auth.DispatchCallback kind 5):
 * the periodic ScheduleMealPlanNotificationsWorker is kept enqueued while one is active.
 */
public final class NotificationScheduleCallback implements Function<Object, Completable> {
    public final ScheduleMealPlanNotificationsUseCase scheduler;
    public final int kind;

    public NotificationScheduleCallback(ScheduleMealPlanNotificationsUseCase scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public Completable apply(Object activeMealPlans) {
        if (((List<?>) activeMealPlans).isEmpty()) {
            return Completable.complete();
        }
        return Completable.fromAction(() -> scheduler.workManager.enqueueUniquePeriodicWork(
                "ScheduleMealPlanNotificationsWorker", ExistingPeriodicWorkPolicy.KEEP,
                scheduler.getWorkerBuilderManager().createMealPlanNotificationsRequest()));
    }
}
