/*
 * Runs one of three jobs by kind when called, each through the owner the caller passes. Kind 0
 * finds the meal plan version that applies on a given date, kind 1 saves a physical activity log,
 * and kind 2 saves a shopping list item. The entity must be the LocalDate, log or item that the
 * kind expects, or the casts fail in call().
 */
package app.mealplan;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.m_2;
import androidx.lifecycle.q0_2;

import app.dao.entity.ShoppingListItem;

import app.schedule.WeekdaySchedule;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;

import co.torravel.nutrium.mealplan.MealPlanDao;
import co.torravel.nutrium.mealplanversion.MealPlanVersionDao;
import co.torravel.nutrium.mealplanversionweekday.MealPlanVersionWeekdayDao;

import java.time.LocalDate;

import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;


import mealplan.MealPlan;

import mealplan.view.MealPlanVersion;


import activitylog.PhysicalActivityLog;

import app.physicalactivity.data.ActivityLogRepositoryImpl;


import utility.DateTimeUtils;

public final class MealPlanTask implements Callable {
    public final int kind;
    public final Object owner;
    public final Object entity;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                MealPlanVersionManager repository = (MealPlanVersionManager) this.owner;
                LocalDate localDate = (LocalDate) this.entity;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(localDate, "$localDate");
                MealPlanVersionDao mealPlanVersionDao = repository.daoSession.mealPlanVersionDao;
                Objects.requireNonNull(mealPlanVersionDao);
                QueryBuilder queryBuilder = mealPlanVersionDao.queryBuilder();
                // Joins each version to its MealPlan so the plan's begin date and draft flag can
                // filter versions.
                Join join = queryBuilder.join(MealPlanVersionDao.Properties.MealPlanId, MealPlan.class, MealPlanDao.Properties.Id);
                Locale locale = Locale.ROOT;
                Object[] objArr = new Object[2];
                Property property = MealPlanDao.Properties.BeginDate;
                objArr[0] = m_2.A(property.columnName);
                objArr[1] = q0_2.A(localDate);
                // The begin-date filter is written as raw SQL, column <= quoted date, built from
                // the two helper results, so it keeps plans whose begin date is on or before the
                // given date.
                String format = String.format(locale, "%s <= '%s'", objArr);
                WhereCondition.StringCondition stringCondition = new WhereCondition.StringCondition(format);
                WhereCondition[] whereConditionArr = new WhereCondition[0];
                join.where(stringCondition, whereConditionArr);
                WhereCondition eq = MealPlanDao.Properties.IsDraft.eq(Boolean.FALSE);
                WhereCondition[] whereConditionArr2 = new WhereCondition[0];
                join.where(eq, whereConditionArr2);
                Join join2 = queryBuilder.join(MealPlanVersionDao.Properties.Id, WeekdaySchedule.class, MealPlanVersionWeekdayDao.Properties.MealPlanVersionId);
                // A second join to the weekday rows keeps only versions scheduled for the date's
                // weekday, numbered by DateTimeUtils.toSundayFirstDayNumber.
                join2.where(MealPlanVersionWeekdayDao.Properties.WeekdayId.eq(DateTimeUtils.toSundayFirstDayNumber(localDate.getDayOfWeek())));
                Property property2 = MealPlanDao.Properties.Id;
                // Ordering uses the MealPlan join's table prefix so the columns name the plan's
                // begin date and id, not the version table's; the latest start wins, and a higher
                // plan id breaks ties.
                queryBuilder.orderRaw(String.format("%s.%s DESC", join.getTablePrefix(), property.columnName));
                queryBuilder.orderRaw(String.format("%s.%s DESC", join.getTablePrefix(), property2.columnName));
                queryBuilder.distinct();
                // distinct and limit(1) leave unique() at most one row, so it returns that
                // version, or null when no plan matches.
                queryBuilder.limit(1);
                return (MealPlanVersion) queryBuilder.unique();
            case 1:
                ActivityLogRepositoryImpl activityLogRepository = (ActivityLogRepositoryImpl) this.owner;
                PhysicalActivityLog physicalActivityLog = (PhysicalActivityLog) this.entity;
                Objects.requireNonNull(activityLogRepository);
                // A log without a uuid gets a random one before it is stored; an existing uuid is
                // kept.
                if (physicalActivityLog.uuid == null) {
                    physicalActivityLog.uuid = UUID.randomUUID().toString();
                }
                // pendingSync is cleared and the row is inserted or replaced in one transaction;
                // the same object is returned.
                physicalActivityLog.pendingSync = false;
                activityLogRepository.logDao.insertOrReplaceInTx(new PhysicalActivityLog[]{physicalActivityLog});
                return physicalActivityLog;
            default:
                ShoppingListItemRepositoryImpl shoppingListItemRepositoryImpl = (ShoppingListItemRepositoryImpl) this.owner;
                ShoppingListItem shoppingListItem = (ShoppingListItem) this.entity;
                shoppingListItemRepositoryImpl.saveItemLocally(shoppingListItem);
                return shoppingListItem;
        }
    }

    public MealPlanTask(Object owner, Object entity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }
}
