/*
 * Maps the list of scheduled reminders to a Completable that writes the current wall-clock time
 * into the manager's shared preferences as the last schedule time.
 */
package completion;

import java.util.List;

import app.waterintake2.WaterIntakePreferencesKt;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;
import waternotifications.WaterNotificationsManager;

/**
 * Kind 17 (app.dispatch.SwitchAdapter kind 13): once today's reminders are set, stores the time
 * they were scheduled at.
 */
public final class CompletionFunction implements Function<List<?>, CompletableSource> {
    public final WaterNotificationsManager manager;
    public final int kind;

    public CompletionFunction(WaterNotificationsManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(List<?> scheduled) {
        // fromAction defers the write until subscription, so the stored time is when the chain
        // runs, not when apply was called.
        return Completable.fromAction(() ->
                WaterIntakePreferencesKt.setLastWaterIntakeNotificationsScheduleTime(manager.sharedPreferences, System.currentTimeMillis()));
    }
}
