/*
 * Tests one of two conditions chosen by caseId. With 0 the target is a MealPlanVersionWeekdayDao,
 * and a WeekdaySchedule passes when the DAO has no row for its day value and its version id, read
 * from measurementId. With any other caseId the target is a ProductCartItem, and another item
 * passes when it is for the same product and its quantity is below 99. The and, negate and or
 * overrides return Predicate's defaults in every case.
 */
package app.callbacks5;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;
import co.torravel.nutrium.mealplanversionweekday.MealPlanVersionWeekdayDao;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import app.schedule.WeekdaySchedule;

import java.util.function.Predicate;

public final class VersionWeekdayPredicate implements Predicate {

    public final int caseId;

    public final Object target;

    public VersionWeekdayPredicate(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.caseId) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.caseId) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.caseId) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean isMissing;
        switch (this.caseId) {
            case 0:
                // true when no row exists yet for this version and weekday
                MealPlanVersionWeekdayDao mealPlanVersionWeekdayDao = (MealPlanVersionWeekdayDao) this.target;
                WeekdaySchedule weekdaySchedule = (WeekdaySchedule) obj;
                long versionId = weekdaySchedule.measurementId;
                int dayValue = weekdaySchedule.getDayValue();
                // The query is built and run while holding the DAO's lock, so callers that also
                // synchronize on this DAO cannot interleave with it.
                synchronized (mealPlanVersionWeekdayDao) {
                    QueryBuilder queryBuilder = mealPlanVersionWeekdayDao.queryBuilder();
                    queryBuilder.where(MealPlanVersionWeekdayDao.Properties.MealPlanVersionId.eq(Long.valueOf(versionId)), new WhereCondition[]{MealPlanVersionWeekdayDao.Properties.WeekdayId.eq(Integer.valueOf(dayValue))});
                    // unique fails when more than one row matches, so only zero matches counts as
                    // missing.
                    isMissing = ((WeekdaySchedule) queryBuilder.build().unique()) == null;
                }
                return isMissing;
            default:
                ProductCartItem productCartItem = (ProductCartItem) this.target;
                ProductCartItem productCartItem2 = (ProductCartItem) obj;
                // Ids are compared with equals, so boxed values match by value; a quantity of 98
                // passes and 99 does not.
                return productCartItem2.getProduct().id.equals(productCartItem.getProduct().id) && productCartItem2.quantity < 99;
        }
    }
}
