/*
 * Turns a list of videoconference notification times into a completable step chosen by kind. Only
 * kind 0 is handled: it passes the target, as the scheduler, to
 * NotificationsScheduleMapper.scheduleVideoconferences.
 */
package rxsupport;

import app.di.AppointmentNotificationScheduler;
import app.di.AppointmentVideoconferenceNotificationScheduleTime;
import app.di.NotificationsScheduleMapper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Kind 0: sets one exact alarm per videoconference notification time and saves their request
 * codes; the alarms are set when the returned completable is subscribed.
 */
public final class SchedulingStep implements Function<List<AppointmentVideoconferenceNotificationScheduleTime>, CompletableSource> {
    public final Object target;
    public final int kind;

    public SchedulingStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(List<AppointmentVideoconferenceNotificationScheduleTime> times) {
        switch (kind) {
            case 0: {
                // The target is cast only here, so a target of the wrong type fails when the step
                // is applied, not when it is built.
                AppointmentNotificationScheduler scheduler = (AppointmentNotificationScheduler) target;
                return Completable.fromAction(() -> NotificationsScheduleMapper.scheduleVideoconferences(scheduler, times));
            }
            // The constructor accepts any kind, so an unknown kind throws only when the chain
            // applies the step.
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
