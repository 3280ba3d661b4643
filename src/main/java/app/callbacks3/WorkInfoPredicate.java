/*
 * A single shared, stateless predicate over WorkInfo that is true once the work's state is
 * finished. In WorkManager that means SUCCEEDED, FAILED or CANCELLED, so failed and cancelled work
 * also pass.
 */
package app.callbacks3;

import androidx.work.WorkInfo;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class WorkInfoPredicate implements Predicate {

    public static final WorkInfoPredicate INSTANCE = new WorkInfoPredicate();

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        WorkInfo reminderItem = (WorkInfo) obj;
        Intrinsics.checkNotNullParameter(reminderItem, "workInfo");
        return reminderItem.getState().isFinished();
    }
}
