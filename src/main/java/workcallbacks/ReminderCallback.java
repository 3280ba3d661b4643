/*
 * Rx function that turns a list of appointment reminder times into a Completable. Only kind 8 is
 * handled, and for it the target is taken to be the scheduler.
 */
package workcallbacks;

import app.di.AppointmentNotificationScheduleTime;
import app.di.AppointmentNotificationScheduler;
import app.di.NotificationsScheduleMapper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Kind 8: sets one exact alarm per appointment reminder through the scheduler (target, an
 * AppointmentNotificationScheduler) and keeps their request codes for the next pass.
 */
public final class ReminderCallback implements Function<Object, CompletableSource> {
    public final Object target;
    public final int kind;

    public ReminderCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public CompletableSource apply(Object input) {
        switch (kind) {
            case 8: {
                // Both casts assume kind 8 was built with an AppointmentNotificationScheduler and
                // receives a list of times. Any other types fail with ClassCastException when
                // apply runs.
                AppointmentNotificationScheduler scheduler = (AppointmentNotificationScheduler) target;
                List<AppointmentNotificationScheduleTime> times = (List<AppointmentNotificationScheduleTime>) input;
                // fromAction defers scheduleAll until subscription and runs it again on each
                // subscription. An exception from it becomes the Completable's error.
                return Completable.fromAction(() -> NotificationsScheduleMapper.scheduleAll(scheduler, times));
            }
            default:
                // An unknown kind is rejected only when apply is called, not at construction.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
