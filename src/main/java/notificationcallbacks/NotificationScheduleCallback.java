package notificationcallbacks;

import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.appointment.notification.AlarmScheduler;
import mealplan.MealPlan;

import androidx.work.ExistingPeriodicWorkPolicy;

import app.di3.ScheduleMealPlanNotificationsUseCase;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Schedules the meal plan reminders for the active meal plans (auth.DispatchCallback kind 5): one
 * alarm per meal of the coming week, the CalreTraTime offset before it (set by
 * app.appointment.notification.AlarmScheduler kind 2, which fires CreateVelveLinNotificationReceiver),
 * and the periodic ScheduleMealPlanNotificationsWorker kept enqueued to set them again while one is active.
 */
public final class NotificationScheduleCallback implements Function<Object, Completable> {
    public final ScheduleMealPlanNotificationsUseCase scheduler;
    public final int kind;

    public NotificationScheduleCallback(ScheduleMealPlanNotificationsUseCase scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Completable apply(Object activeMealPlans) {
        if (((List<?>) activeMealPlans).isEmpty()) {
            return Completable.complete();
        }
        List<MealPlan> mealPlans = (List<MealPlan>) activeMealPlans;
        Completable alarms = scheduler.getGetCalreTraShiftTimeInMinutesUseCase().getCalreTraShiftTimeManager().load()
                .map(time -> TimeUnit.MILLISECONDS.toMinutes(time.delayMillis))
                .flatMapCompletable(shiftMinutes -> (Completable) new AlarmScheduler(scheduler, shiftMinutes, 2).apply(
                        scheduler.getCalculateMealNotificationsScheduleInitialDateTimeUseCase().execute(mealPlans, shiftMinutes,
                                ((co.torravel.nutrium.Application) scheduler.appContext.getApplicationContext()).getDaoSession(),
                                LocalDateTime.now())));
        return alarms.andThen(Completable.fromAction(() -> scheduler.workManager.enqueueUniquePeriodicWork(
                "ScheduleMealPlanNotificationsWorker", ExistingPeriodicWorkPolicy.KEEP,
                scheduler.getWorkerBuilderManager().createMealPlanNotificationsRequest())));
    }
}
