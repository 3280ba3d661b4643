/*
 * Keeps only WorkInfo entries whose state is not finished, that is enqueued, running or blocked.
 * INSTANCE is one shared, stateless copy.
 */
package preparation;

import androidx.work.WorkInfo;

import java.util.function.Predicate;

public final class ActivePreparationFilter implements Predicate<WorkInfo> {

    public static final ActivePreparationFilter INSTANCE = new ActivePreparationFilter();

    @Override
    public boolean test(WorkInfo item) {
        return !item.getState().isFinished();
    }
}
