/*
 * Loads one entity by id when called, with kind choosing the source. Kind 0 reads a
 * MealPlanVersion from the MealPlanVersionManager's session, and any other kind reads a
 * PhysicalActivityLog through an ActivityLogRepositoryImpl's log DAO. The owner passed in must
 * match the kind, or the cast fails when call() runs.
 */
package app.mealplan;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.Callable;

import mealplan.view.MealPlanVersion;

import activitylog.PhysicalActivityLog;

import app.physicalactivity.data.ActivityLogRepositoryImpl;


public final class EntityLoader implements Callable {
    public final int kind;
    public final Object owner;
    public final long id;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                MealPlanVersionManager repository = (MealPlanVersionManager) this.owner;
                long versionId = this.id;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                return (MealPlanVersion) repository.daoSession.mealPlanVersionDao.load(versionId);
            default:
                ActivityLogRepositoryImpl activityLogRepository = (ActivityLogRepositoryImpl) this.owner;
                long logId = this.id;
                return (PhysicalActivityLog) activityLogRepository.logDao.load(logId);
        }
    }

    public EntityLoader(Object owner, long id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }
}
