/*
 * greenDAO data access for MEAL_PLAN_VERSION_WEEKDAY rows, each mapped to a WeekdaySchedule that
 * links a weekday code to a meal plan version. bindValues writes the five columns in Properties
 * order, the readEntity forms rebuild entities from the same positions, and
 * findByMealPlanVersionId lists the rows of one version through a lazily built per-thread query.
 * MealPlanVersionDao joins against this table's MealPlanVersionId property to find the version for
 * a day.
 */
package co.torravel.nutrium.mealplanversionweekday;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.torravel.nutrium.enums.Weekday;

import java.util.Date;
import java.util.List;


import app.schedule.WeekdaySchedule;

import app.dao2.DaoSession;

/**
 * DAO for table "MEAL_PLAN_VERSION_WEEKDAY".
 */
public final class MealPlanVersionWeekdayDao extends AbstractDao {

  public static final String TABLENAME = "MEAL_PLAN_VERSION_WEEKDAY";
  /**
   * Built on the first findByMealPlanVersionId call and reused for later ones.
   */
  public Query<WeekdaySchedule> mealPlanVersionIdQuery;

  /**
   * The session is passed only to the superclass; this DAO keeps no reference and does not attach
   * it to loaded entities.
   */
  public MealPlanVersionWeekdayDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  @Override
  public final Object readKey(Cursor cursor, int offset) {
    return cursor.getLong(0);
  }

  @Override
  public final Object getKey(Object obj) {
    // Returns null for a null entity, which hasKey reports as having no key.
    WeekdaySchedule entity = (WeekdaySchedule) obj;
    Long id = null;
    if (entity != null) id = entity.id;
    return id;
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, Object obj) {
    WeekdaySchedule entity = (WeekdaySchedule) obj;
    stmt.clearBindings();
    // A null id leaves position 1 unbound, so on insert SQLite assigns the row id.
    Long id = entity.id;
    if (id != null) {
      stmt.bindLong(1, (long) id);
    }
    // The weekday is stored by its integer value from getDayValue; null leaves WEEKDAY_ID as NULL.
    Integer weekdayId = entity.getDayValue();
    if (weekdayId != null) {
      stmt.bindLong(2, (long) weekdayId);
    }
    Date createdAt = entity.createdAt;
    if (createdAt != null) {
      stmt.bindLong(3, createdAt.getTime());
    }
    Date updatedAt = entity.updatedAt;
    if (updatedAt != null) {
      stmt.bindLong(4, updatedAt.getTime());
    }
    // measurementId fills position 5, which Properties names MEAL_PLAN_VERSION_ID.
    stmt.bindLong(5, entity.measurementId);
  }

  @Override
  public final Object updateKeyAfterInsert(Object obj, long id) {
    ((WeekdaySchedule) obj).id = ((long) id);
    return id;
  }

  @Override
  public final Object readEntity(Cursor cursor, int offset) {
    // Column 1 is passed as a nullable Integer, and dates are rebuilt from epoch milliseconds or
    // left null.
    WeekdaySchedule entity = new WeekdaySchedule(cursor.getLong(0),
        cursor.isNull(1) ? null : cursor.getInt(1),
        cursor.isNull(2) ? null : new java.util.Date(cursor.getLong(2)),
        cursor.isNull(3) ? null : new java.util.Date(cursor.getLong(3)), cursor.getLong(4));
    return entity;
  }

  @Override
  public final void readEntity(Cursor cursor, Object cf, int offset) {
    WeekdaySchedule entity = (WeekdaySchedule) cf;
    entity.id = cursor.getLong(0);
    // The nullable code is converted through Weekday.fromCode, so a NULL column passes null to it.
    entity.weekday = Weekday.fromCode(cursor.isNull(1) ? null : cursor.getInt(1));
    entity.createdAt = cursor.isNull(2) ? null : new java.util.Date(cursor.getLong(2));
    entity.updatedAt = cursor.isNull(3) ? null : new java.util.Date(cursor.getLong(3));
    entity.measurementId = cursor.getLong(4);
  }

  @Override
  public final boolean isEntityUpdateable() {
      return true;
  }

  /**
   * Locking only guards the one-time build; the per-thread copy then takes the id as parameter 0
   * and returns all matching rows, empty if none.
   */
  public final List<WeekdaySchedule> findByMealPlanVersionId(long mealPlanVersionId) {
    synchronized (this) {
      if (mealPlanVersionIdQuery == null) {
        QueryBuilder<WeekdaySchedule> queryBuilder = queryBuilder();
        queryBuilder.where(Properties.MealPlanVersionId.eq(null));
        mealPlanVersionIdQuery = queryBuilder.build();
      }
    }
    Query<WeekdaySchedule> query = mealPlanVersionIdQuery.forCurrentThread();
    query.setParameter(0, mealPlanVersionId);
    return query.list();
  }

  /**
   * Ordinals 0 to 4 are the cursor indexes used when reading and, plus one, the bind positions.
   */
  public static class Properties {

    public final static Property Id = new Property(0, long.class, "id", true, "_id");
    public final static Property WeekdayId = new Property(1, Integer.class, "weekdayId", false,
        "WEEKDAY_ID");
    public final static Property CreatedAt = new Property(2, java.util.Date.class, "createdAt",
        false, "CREATED_AT");
    public final static Property UpdatedAt = new Property(3, java.util.Date.class, "updatedAt",
        false, "UPDATED_AT");
    /**
     * MealPlanVersionDao joins on this column when looking up a version by weekday.
     */
    public final static Property MealPlanVersionId = new Property(4, long.class,
        "mealPlanVersionId", false, "MEAL_PLAN_VERSION_ID");
  }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
