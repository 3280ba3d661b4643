/*
 * Maps PhysicalActivitySchedule objects to and from rows of the PHYSICAL_ACTIVITY_COMPONENT table
 * for greenDAO. Reads copy cursor columns 0 to 4 into a new or existing entity. Writes bind the
 * same five fields to statement parameters 1 to 5, in the column order fixed by the Properties
 * ordinals. Dates are stored as epoch milliseconds, and a NULL column stands for a null Date.
 */
package co.torravel.nutrium.physicalactivitycomponent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;

import java.util.Date;


import app.physicalactivity.schedule.PhysicalActivitySchedule;

public final class PhysicalActivityComponentDao extends AbstractDao {
  public static final String TABLENAME = "PHYSICAL_ACTIVITY_COMPONENT";
  public Query<PhysicalActivitySchedule> goalComponentsQuery;
  public DaoSession daoSession;

  public PhysicalActivityComponentDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
    this.daoSession = daoSession;
  }

  /**
   * IF EXISTS turns the drop into a no-op when the table is absent, so calling this twice does not
   * throw.
   */
  public static void dropTable(SQLiteDatabase db) {
    String sql = "DROP TABLE " + "IF EXISTS " + "'" + TABLENAME + "'";
    db.execSQL(sql);
  }

  // Creates a new entity from the current cursor row.
  @Override
  public final Object readEntity(Cursor cursor, int offset) {
    // Column indexes follow the Properties ordinals; columns 1 and 2 are nullable and tested with
    // isNull, while 0, 3 and 4 fill primitive longs and are read without a null check.
    PhysicalActivitySchedule entity  = new PhysicalActivitySchedule(
                               (cursor.getLong(0)),
                                     (cursor.isNull(1)) ? null : new Date(cursor.getLong(1)),
                                     (cursor.isNull(2)) ? null : new Date(cursor.getLong(2)),
                                     (cursor.getLong(3)),
                                     (cursor.getLong(4))
              );
      return entity;
  }

  // Copies the current cursor row into an existing entity.
  @Override
  public final void readEntity(Cursor cursor, Object object, int offset) {
    PhysicalActivitySchedule entity = (PhysicalActivitySchedule) object;
    entity.id = cursor.getLong(0);
    entity.createdAt = (cursor.isNull(1)) ? null : new Date(cursor.getLong(1));
    entity.updatedAt = (cursor.isNull(2)) ? null : new Date(cursor.getLong(2));
    entity.timestamp = cursor.getLong(3);
    entity.lastSyncedAt = cursor.getLong(4);
   }

  // Stores the row id assigned on insert.
  @Override
  public final Object updateKeyAfterInsert(Object object, long newId) {
    ((PhysicalActivitySchedule) object).id = newId;
    return newId;
  }

  // Attaches the session to a loaded entity.
  @Override
  public final void attachEntity(Object object) {
    ((PhysicalActivitySchedule) object).daoSession = this.daoSession;
  }

  // Binds the entity's columns to the statement.
  @Override
  public final void bindValues(SQLiteStatement stmt, Object object) {
    PhysicalActivitySchedule entity = (PhysicalActivitySchedule) object;
    // Clearing first matters because a null Date skips its bind below; without it that parameter
    // would keep the previous entity's value instead of becoming NULL.
    stmt.clearBindings();
 stmt.bindLong(1, entity.id);

    Date createdAt = entity.createdAt;
    if (createdAt != null) {
      // Example: a Date whose getTime() is 1500 is stored as 1500, and readEntity turns it back
      // into new Date(1500).
      stmt.bindLong(2, createdAt.getTime());
    }

    Date updatedAt = entity.updatedAt;
    if (updatedAt != null) {
      stmt.bindLong(3, updatedAt.getTime());
    }

   stmt.bindLong(4, entity.timestamp);
   stmt.bindLong(5, entity.lastSyncedAt);
   }

  // Returns the entity's key, or null for no entity.
  @Override
  public final Object getKey(Object object) {
    PhysicalActivitySchedule entity = (PhysicalActivitySchedule) object;
    return entity != null ? entity.id : null;
  }

  // Reads the key of the current cursor row.
  @Override
  public final Object readKey(Cursor cursor, int offset) {
    return cursor.getLong(0);
  }

  @Override
  public final boolean isEntityUpdateable() {
      return true;
  }

  /**
   * Each Property's first argument is its cursor column, and that number plus one is its statement
   * parameter; only Id is flagged as primary key and maps to the _id column.
   */
  public static class Properties {
    public final static Property Id = new Property(0, Long.TYPE, "id", true, "_id");
    public final static Property CreatedAt = new Property(1, Date.class, "createdAt", false, "CREATED_AT");
    public final static Property UpdatedAt = new Property(2, Date.class, "updatedAt", false, "UPDATED_AT");
    public final static Property PhysicalActivityComponentId = new Property(3, Long.TYPE, "physicalActivityComponentId", false, "PHYSICAL_ACTIVITY_COMPONENT_ID");
    public final static Property PhysicalActivityGoalId = new Property(4, Long.TYPE, "physicalActivityGoalId", false, "PHYSICAL_ACTIVITY_GOAL_ID");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps greenDAO's statement wrapper so both paths share the SQLiteStatement binding
        // above; the cast requires the raw statement to be an SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // Delegates to getKey, and since id is a primitive long, any non-null entity counts as
        // keyed.
        return getKey(entity) != null;
    }
}
