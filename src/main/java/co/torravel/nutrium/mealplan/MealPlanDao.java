/*
 * Maps rows of the MEAL_PLAN table to and from meal plan entities for greenDAO, and adds three
 * single-row lookups. Property ordinals 0–7 serve as the cursor column indices used when reading a
 * row. The same ordinals plus one are the statement parameter indices used when writing, so the
 * two directions must change together. Dates are stored as epoch milliseconds and the draft flag
 * as 1 or 0.
 */
package co.torravel.nutrium.mealplan;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.q0_2;

import co.torravel.nutrium.enums.MealPlanType;

import app.dao2.DaoSession;

import java.time.LocalDate;

import java.util.Date;
import java.util.Locale;

import entity.BaseEntity;


import util.ViewFinder;

public final class MealPlanDao extends AbstractDao {
    public static final String TABLENAME = "MEAL_PLAN";
    public DaoSession daoSession;

    /**
     * Column descriptors in table order, where the first argument is the position read by
     * readEntity and bound, plus one, by bindValues. Id is the primary key and lives in the _id
     * column.
     */
    public static class Properties {
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public static final Property Recommendations = new Property(1, String.class, "recommendations", false, "RECOMMENDATIONS");
        public static final Property NutritionalSupplements = new Property(2, String.class, "nutritionalSupplements", false, "NUTRITIONAL_SUPPLEMENTS");
        public static final Property MealPlanType = new Property(3, int.class, "mealPlanType", false, "MEAL_PLAN_TYPE");
        public static final Property IsDraft = new Property(4, boolean.class, "isDraft", false, "IS_DRAFT");
        public static final Property BeginDate = new Property(5, Date.class, "beginDate", false, "BEGIN_DATE");
        public static final Property CreatedAt = new Property(6, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(7, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public MealPlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    // Builds a meal plan from the current cursor row.
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Reads each column at its fixed Properties ordinal. Null text and timestamp columns
        // become null rather than empty strings or epoch dates, and the draft flag is true for any
        // nonzero stored value.
        mealplan.MealPlan entity = new mealplan.MealPlan(
                cursor.getLong(0), // id
                cursor.isNull(1) ? null : cursor.getString(1), // recommendations
                cursor.isNull(2) ? null : cursor.getString(2), // nutritionalSupplements
                cursor.getInt(3), // mealPlanType
                cursor.getShort(4) != 0, // isDraft
                ViewFinder.readLocalDate(cursor, 5), // beginDate
                cursor.isNull(6) ? null : new Date(cursor.getLong(6)), // createdAt
                cursor.isNull(7) ? null : new Date(cursor.getLong(7)) // updatedAt
        );
        return entity;
    }

    // Copies the current cursor row into an existing meal plan.
    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        // Refreshes the given instance in place instead of allocating a new one. The plan type
        // goes through its setter, while the other fields are assigned directly.
        mealplan.MealPlan target = (mealplan.MealPlan) entity;
        target.id = cursor.getLong(0);
        target.recommendations = cursor.isNull(1) ? null : cursor.getString(1);
        target.nutritionalSupplements = cursor.isNull(2) ? null : cursor.getString(2);
        target.setMealPlanType(cursor.getInt(3));
        target.draft = cursor.getShort(4) != 0;
        target._beginDate = ViewFinder.readLocalDate(cursor, 5);
        target.createdAt = cursor.isNull(6) ? null : new Date(cursor.getLong(6));
        target.updatedAt = cursor.isNull(7) ? null : new Date(cursor.getLong(7));
    }

    /**
     * Writes the row id from the insert back into the entity's id, so the same object can later be
     * updated or deleted by key.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((mealplan.MealPlan) entity).id = rowId;
        return rowId;
    }

    /**
     * Returns the draft with the lowest id, or null when no plan is a draft. limit(1) keeps
     * unique() from failing when several drafts exist.
     */
    public final mealplan.MealPlan findFirstDraft() {
        QueryBuilder qb = queryBuilder();
        qb.where(Properties.IsDraft.eq(true));
        qb.orderAsc(Properties.Id);
        qb.limit(1);
        return (mealplan.MealPlan) qb.unique();
    }

    /**
     * The most recently created meal plan of all (drafts included; ties go to the higher id), or
     * null when there is none: MealPlanRepository.getAll, which ObserveMealPlans weighs against the
     * latest published plan.
     */
    public final mealplan.MealPlan queryMealPlans() {
        QueryBuilder qb = queryBuilder();
        qb.orderDesc(Properties.CreatedAt, Properties.Id);
        qb.limit(1);
        return (mealplan.MealPlan) qb.unique();
    }

    /**
     * Returns the non-draft plan with the latest begin date on or before the given date, with the
     * higher id winning ties, or null. The two where() calls are joined with AND. The date test is
     * raw SQL text built with Locale.ROOT, so the device locale does not change it.
     */
    public final mealplan.MealPlan findLatestBefore(LocalDate localDate) {
        QueryBuilder qb = queryBuilder();
        qb.where(Properties.IsDraft.eq(false));
        qb.where(new WhereCondition.StringCondition(String.format(Locale.ROOT, "%s <= '%s'", m_2.A(Properties.BeginDate.columnName), q0_2.A(localDate))));
        qb.orderDesc(Properties.BeginDate, Properties.Id);
        qb.limit(1);
        return (mealplan.MealPlan) qb.unique();
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object entity) {
        mealplan.MealPlan mealPlan = (mealplan.MealPlan) entity;
        // The statement is reused, so it is cleared first. A null field skips its bind, and that
        // parameter is only NULL because the earlier bindings were cleared.
        stmt.clearBindings();
        // Parameter indices are the Properties ordinals plus one, because SQLite binding is
        // 1-based.
        stmt.bindLong(1, mealPlan.id);

        String recommendations = mealPlan.recommendations;
        if (recommendations != null) {
            stmt.bindString(2, recommendations);
        }

        String nutritionalSupplements = mealPlan.nutritionalSupplements;
        if (nutritionalSupplements != null) {
            stmt.bindString(3, nutritionalSupplements);
        }
        MealPlanType mealPlanType = mealPlan._mealPlanType;
        stmt.bindLong(4, (mealPlanType != null ? Integer.valueOf(mealPlanType.code) : null).intValue());
        // Stored as 1 or 0, which matches the nonzero test used when reading.
        stmt.bindLong(5, mealPlan.draft ? 1L : 0L);

        LocalDate beginDate = mealPlan._beginDate;
        if (beginDate != null) {
            stmt.bindLong(6, q0_2.D(beginDate));
        }

        Date createdAt = mealPlan.createdAt;
        if (createdAt != null) {
            // Milliseconds since the epoch, which readEntity turns back into a Date.
            stmt.bindLong(7, createdAt.getTime());
        }

        Date updatedAt = mealPlan.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(8, updatedAt.getTime());
        }
    }

    /**
     * Returns the entity's id as its key, or null for a null entity. hasKey builds on this result.
     */
    @Override
    public final Object getKey(Object entity) {
        BaseEntity baseEntity = (mealplan.MealPlan) entity;
        return baseEntity != null ? baseEntity.id : null;
    }

    // Reads the primary key from the current cursor row.
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    @Override
    public final void attachEntity(Object entity) {
        ((mealplan.MealPlan) entity).daoSession = daoSession;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Unwraps the platform SQLiteStatement and delegates, so both binding paths share one column
     * mapping.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
