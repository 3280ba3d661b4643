/*
 * Passes a WorkManager job only once its state is finished, meaning succeeded, failed or
 * cancelled. Enqueued, running or blocked work fails the test.
 */
package app.waterintake.coroutine;

import androidx.work.WorkInfo;

import java.util.function.Predicate;

public final class ReminderEnabledPredicate implements Predicate<WorkInfo> {
    public static final ReminderEnabledPredicate INSTANCE = new ReminderEnabledPredicate();
        @Override public boolean test(WorkInfo it) {
            return it.getState().isFinished();
        }
}
