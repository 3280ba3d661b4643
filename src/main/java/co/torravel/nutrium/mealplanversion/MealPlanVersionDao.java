/*
 * greenDAO data access for MEAL_PLAN_VERSION rows, mapping each row to a MealPlanVersion by fixed
 * column positions that match the Properties ordinals. Writes go through bindValues, reads through
 * the two readEntity forms, and freshly inserted rows receive their generated key via
 * updateKeyAfterInsert. Lookups by meal plan use a lazily built, per-thread query, and the weekday
 * lookup joins to MEAL_PLAN_VERSION_WEEKDAY to pick the version scheduled for a given day.
 */
package co.torravel.nutrium.mealplanversion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.torravel.nutrium.mealplanversionweekday.MealPlanVersionWeekdayDao;

import java.util.List;


import mealplan.view.MealPlanVersion;

import app.schedule.WeekdaySchedule;

import app.dao2.DaoSession;

/**
 * DAO for table "MEAL_PLAN_VERSION".
 */
public final class MealPlanVersionDao extends AbstractDao {

  public static final String TABLENAME = "MEAL_PLAN_VERSION";
  /**
   * Kept so attachEntity can hand the session to each loaded MealPlanVersion.
   */
  public DaoSession daoSession;
  /**
   * Built once on the first findByMealPlanId call and reused afterwards.
   */
  public Query<MealPlanVersion> mealPlanIdQuery;

  public MealPlanVersionDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
    this.daoSession = daoSession;
  }

  @Override
  public final Object readKey(Cursor cursor, int offset) {
    // The key is read from column 0, the _id column in Properties.
    return cursor.getLong(0);
  }

  @Override
  public final Object getKey(Object obj) {
    // Returns null for a null entity, which hasKey turns into false.
    MealPlanVersion entity = (MealPlanVersion) obj;
    Long id = null;
    if (entity != null) id = entity.id;
    return id;
  }

  @Override
  public final void attachEntity(Object obj) {
    ((MealPlanVersion) obj).daoSession = daoSession;
  }

  /**
   * Column positions 1 to 4 follow Properties: id, createdAt, updatedAt, mealPlanId; clearBindings
   * first means a null date leaves its column bound as NULL.
   */
  @Override
  public final void bindValues(SQLiteStatement stmt, Object obj) {
    MealPlanVersion entity = (MealPlanVersion) obj;
    stmt.clearBindings();
    stmt.bindLong(1, entity.id);
    if (entity.createdAt != null) {
      stmt.bindLong(2, entity.createdAt.getTime());
    }
    if (entity.updatedAt != null) {
      stmt.bindLong(3, entity.updatedAt.getTime());
    }
    stmt.bindLong(4, entity.mealPlanId);
  }

  /**
   * Stores the generated row id back on the entity so later updates target the same row.
   */
  @Override
  public final Object updateKeyAfterInsert(Object obj, long id) {
    ((MealPlanVersion) obj).id = ((long) id);
    return id;
  }

  /**
   * Dates are stored as epoch milliseconds, so a NULL column becomes a null Date and any other
   * value is rebuilt with new Date(millis).
   */
  @Override
  public final Object readEntity(Cursor cursor, int offset) {
    MealPlanVersion entity = new MealPlanVersion(cursor.getLong(0), cursor.isNull(1) ? null
        : new java.util.Date(cursor.getLong(1)), cursor.isNull(2) ? null
        : new java.util.Date(cursor.getLong(2)), cursor.getLong(3));
    return entity;
  }

  /**
   * Refreshes an existing instance in place with the same column order as the constructor form.
   */
  @Override
  public final void readEntity(Cursor cursor, Object cf, int offset) {
    MealPlanVersion entity = (MealPlanVersion) cf;
    entity.id = cursor.getLong(0);
    entity.createdAt = cursor.isNull(1) ? null : new java.util.Date(cursor.getLong(1));
    entity.updatedAt = cursor.isNull(2) ? null : new java.util.Date(cursor.getLong(2));
    entity.mealPlanId = cursor.getLong(3);
  }

  @Override
  public final boolean isEntityUpdateable() {
      return true;
  }

  /**
   * The shared query is built once under the lock with a null placeholder; forCurrentThread gives
   * each thread its own copy so setParameter on index 0 cannot race with other callers.
   */
  public final List<MealPlanVersion> findByMealPlanId(long mealPlanId) {
    synchronized (this) {
      if (mealPlanIdQuery == null) {
        QueryBuilder<MealPlanVersion> queryBuilder = queryBuilder();
        queryBuilder.where(Properties.MealPlanId.eq(null));
        mealPlanIdQuery = queryBuilder.build();
      }
    }
    Query<MealPlanVersion> query = mealPlanIdQuery.forCurrentThread();
    query.setParameter(0, mealPlanId);
    return query.list();
  }

  /**
   * A zero or negative mealPlanId skips the query and returns null. Otherwise the join links this
   * table's primary key to MEAL_PLAN_VERSION_ID in the weekday table, filtered by WEEKDAY_ID; e.g.
   * plan 7 and weekday 2 returns the first version of plan 7 that has a weekday row with id 2, or
   * null if none.
   */
  public final MealPlanVersion findByMealPlanIdAndWeekday(long mealPlanId, int weekday) {
    MealPlanVersion mealPlanVersion = null;
    QueryBuilder<MealPlanVersion> queryBuilder = queryBuilder();
    if (mealPlanId > 0) {
      queryBuilder.where(Properties.MealPlanId.eq(mealPlanId), new WhereCondition[0]);
      queryBuilder.join(WeekdaySchedule.class, MealPlanVersionWeekdayDao.Properties.MealPlanVersionId)
          .where(MealPlanVersionWeekdayDao.Properties.WeekdayId.eq(weekday));
      List<MealPlanVersion> list = queryBuilder.list();
      if (!list.isEmpty()) {
        mealPlanVersion = list.get(0);
      }
    }
    return mealPlanVersion;
  }

  /** The version of the meal plan scheduled on that weekday (the food diary controller's name). */
  public final MealPlanVersion findByMealPlanAndWeekDay(int mealPlanId, int weekDay) {
    // The int id widens to long, so the delegate's positive-id check still applies.
    return findByMealPlanIdAndWeekday(mealPlanId, weekDay);
  }

  /**
   * Ordinals 0 to 3 are the cursor indexes used by readKey and readEntity and, plus one, the bind
   * positions in bindValues.
   */
  public static class Properties {

    public final static Property Id = new Property(0, long.class, "id", true, "_id");
    public final static Property CreatedAt = new Property(1, java.util.Date.class, "createdAt",
        false, "CREATED_AT");
    public final static Property UpdatedAt = new Property(2, java.util.Date.class, "updatedAt",
        false, "UPDATED_AT");
    public final static Property MealPlanId = new Property(3, long.class, "mealPlanId", false,
        "MEAL_PLAN_ID");
  }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps the library statement so the SQLiteStatement overload does the binding.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
