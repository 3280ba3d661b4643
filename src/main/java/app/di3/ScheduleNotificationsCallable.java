package app.di3;

import app.callbacks5.PlanCheckCallable;

import java.util.concurrent.Callable;

/**
 * Last step of ScheduleNotificationsUseCase.execute (kind 0): whether the meal plans sync stays
 * enabled after the rescheduling.
 */
public final class ScheduleNotificationsCallable implements Callable<Boolean> {
    public final Object owner;
    public final int kind;

    public ScheduleNotificationsCallable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        ScheduleNotificationsUseCase useCase = (ScheduleNotificationsUseCase) owner;
        // The check of isSyncEnabled, read on this thread: no wait on another thread that a dispose would interrupt.
        return (Boolean) new PlanCheckCallable(useCase.mealPlansManager, 0).call();
    }
}
