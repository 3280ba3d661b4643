/*
 * Wraps one of four reads or conversions in a Callable, chosen by mode, so reactive sources can
 * run them lazily. The target field holds the object each branch works on and must match the type
 * that branch casts to.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class ModalCallable implements Callable {
    public final int mode;
    public final Object target;

    public ModalCallable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                // A null target fails the parameter check before any load is attempted.
                app.dispatch2.PatientAnalyticsTracker this$0 = (app.dispatch2.PatientAnalyticsTracker) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                return this$0.source.load();
            }
            case 1: {
                cart.PrescriptionAddressStore addressStore = (cart.PrescriptionAddressStore) target;
                return addressStore.load();
            }
            case 2: {
                co.torravel.nutrium.waterintakelog.WaterIntakeLogDao dao = (co.torravel.nutrium.waterintakelog.WaterIntakeLogDao) target;
                java.util.Objects.requireNonNull(dao);
                // Selects non-deleted water intake logs ordered by Date ascending and keeps only
                // the first, which is the oldest. With the limit of one, unique() returns that
                // row, or null when no row matches.
                org.greenrobot.greendao.query.QueryBuilder queryBuilder = dao.queryBuilder();
                org.greenrobot.greendao.query.WhereCondition whereIsNotDeleted = co.torravel.nutrium.waterintakelog.WaterIntakeLogDao.Properties.IsDeleted.eq(Boolean.FALSE);
                // Empty varargs, so the not-deleted condition is the only filter.
                org.greenrobot.greendao.query.WhereCondition[] selectionArg = new org.greenrobot.greendao.query.WhereCondition[0];
                queryBuilder.where(whereIsNotDeleted, selectionArg);
                queryBuilder.orderAsc(co.torravel.nutrium.waterintakelog.WaterIntakeLogDao.Properties.Date);
                queryBuilder.limit(1);
                entity.WaterIntakeLogEntity oldestLog = (entity.WaterIntakeLogEntity) queryBuilder.unique();
                return oldestLog;
            }
            // Every mode other than 0, 1 and 2 converts the entity held in target. The call itself
            // receives no input.
            default: {
                entity.WaterIntakeLogEntity firstDateWaterIntake = (entity.WaterIntakeLogEntity) target;
                return new co.torravel.nutrium.waterintakelog.network.WaterIntakeLogAttributes(firstDateWaterIntake);
            }
        }
    }
}
