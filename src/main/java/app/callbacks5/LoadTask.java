/*
 * Runs one of two database jobs when called, chosen by kind and using target and extra. Kind 0
 * finds the latest meal plan before the date held in extra. Any other kind saves the activity log
 * held in extra as coming from the server.
 */
package app.callbacks5;

import java.time.LocalDate;

import app.physicalactivity.data.ActivityLogRepositoryImpl;
import activitylog.PhysicalActivityLog;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoadTask implements Callable {
    public final Object extra;
    public final int kind;
    public final Object target;

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                MealPlanRepository mealPlanRepository = (MealPlanRepository) this.target;
                LocalDate localDate = (LocalDate) this.extra;
                return mealPlanRepository.daos.mealPlanDao.findLatestBefore(localDate);
            default:
                ActivityLogRepositoryImpl activityLogRepositoryImpl = (ActivityLogRepositoryImpl) this.target;
                PhysicalActivityLog physicalActivityLog = (PhysicalActivityLog) this.extra;
                Objects.requireNonNull(activityLogRepositoryImpl);
                // The flags are set before the write, so the stored row shows the log as coming
                // from the server with no sync pending. The same object, now changed, is returned.
                physicalActivityLog.fromServer = true;
                physicalActivityLog.pendingSync = false;
                // Wrapping the single log in an array uses the transactional insert-or-replace,
                // which overwrites any row with the same key.
                activityLogRepositoryImpl.logDao.insertOrReplaceInTx(new PhysicalActivityLog[]{physicalActivityLog});
                return physicalActivityLog;
        }
    }

    public LoadTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }
}
