package app.diary;

import app.callbacks2.MultiCallback;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * The food diary reminders' date-times (DelegatingCallback kind 2) become their alarms: MultiCallback
 * kind 3 sets one alarm per date-time and stores the request codes, when subscribed.
 */
public final class PrivaVexAlarmsFunction implements Function<List, CompletableSource> {
    public final PrivaVexNotificationScheduler scheduler;

    public PrivaVexAlarmsFunction(PrivaVexNotificationScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public CompletableSource apply(List scheduleDateTimes) {
        return Completable.fromAction(() -> new MultiCallback(scheduler, 3).apply(scheduleDateTimes));
    }
}
