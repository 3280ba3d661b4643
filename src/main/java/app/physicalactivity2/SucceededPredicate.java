package app.physicalactivity2;

import androidx.work.WorkInfo;

import java.util.function.Predicate;

/**
 * Tests true only for work whose state is SUCCEEDED; failed, cancelled, running or enqueued work
 * tests false.
 */
public final class SucceededPredicate implements Predicate {
    public static final SucceededPredicate instance = new SucceededPredicate();

    @Override
    public final boolean test(Object input) {
        return ((WorkInfo) input).getState() == WorkInfo.State.SUCCEEDED;
    }
}
