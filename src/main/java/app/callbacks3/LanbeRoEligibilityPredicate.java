/*
 * A single shared, stateless predicate over WorkManager WorkInfo that is true only when the work's
 * output data maps the key IsEligibleForLanbeRo to Boolean true.
 */
package app.callbacks3;

import androidx.work.WorkInfo;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class LanbeRoEligibilityPredicate implements Predicate {

    public static final LanbeRoEligibilityPredicate INSTANCE = new LanbeRoEligibilityPredicate();

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        WorkInfo reminderItem = (WorkInfo) obj;
        Intrinsics.checkNotNullParameter(reminderItem, "workInfo");
        Object eligible = reminderItem.getOutputData().getKeyValueMap().get("IsEligibleForLanbeRo");
        // A missing key or a value of any other type counts as false, so work with no output yet
        // tests false.
        return eligible instanceof Boolean ? ((Boolean) eligible).booleanValue() : false;
    }
}
