/*
 * Maps PhysicalActivityComponentChoice objects to and from the PHYSICAL_ACTIVITY_COMPONENT_CHOICE
 * table for greenDAO. readEntity builds or refills an entity from cursor columns 0 to 8.
 * bindValues writes the same nine fields to statement parameters 1 to 9, in the order fixed by
 * Properties. Only id and physicalActivityComponentId are primitives and are bound
 * unconditionally; the other seven are nullable and written only when present. The DaoSession
 * given to the constructor is kept and handed to each entity in attachEntity.
 */
package co.torravel.nutrium.physicalactivitycomponentchoice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.physicalactivity3.PhysicalActivityComponentChoice;

import app.dao2.DaoSession;

import java.util.Date;


public final class PhysicalActivityComponentChoiceDao extends AbstractDao {
  public static final String TABLENAME = "PHYSICAL_ACTIVITY_COMPONENT_CHOICE";
  public Query<PhysicalActivityComponentChoice> activitiesQuery;
  public DaoSession daoSession;

  public PhysicalActivityComponentChoiceDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
    this.daoSession = daoSession;
  }

  /**
   * IF EXISTS makes the drop a no-op when the table does not exist, so repeated calls do not
   * throw.
   */
  public static void dropTable(SQLiteDatabase db) {
    String sql = "DROP TABLE " + "IF EXISTS " + "'" + TABLENAME + "'";
    db.execSQL(sql);
  }

  // Creates a new entity from the current cursor row.
  @Override
  public final Object readEntity(Cursor cursor, int offset) {
    // Each nullable column is tested with isNull before it is read, so a NULL becomes a null
    // String, Integer, Date or Long rather than a default value. Example: a DURATION of 30 gives
    // Integer 30, and a NULL DURATION gives null.
    PhysicalActivityComponentChoice entity  = new PhysicalActivityComponentChoice(
                               (cursor.getLong(0)),
                                     (cursor.isNull(1)) ? null : cursor.getString(1),
                                     (cursor.isNull(2)) ? null : cursor.getInt(2),
                                     (cursor.isNull(3)) ? null : cursor.getInt(3),
                                     (cursor.isNull(4)) ? null : cursor.getString(4),
                                     (cursor.isNull(5)) ? null : new Date(cursor.getLong(5)),
                                     (cursor.isNull(6)) ? null : new Date(cursor.getLong(6)),
                                     (cursor.getLong(7)),
                                     (cursor.isNull(8)) ? null : cursor.getLong(8)
              );
      return entity;
  }

  // Copies the current cursor row into an existing entity.
  @Override
  public final void readEntity(Cursor cursor, Object object, int offset) {
    PhysicalActivityComponentChoice entity = (PhysicalActivityComponentChoice) object;
    // Must stay in step with the constructor call above; a column added there needs the same index
    // here and in bindValues.
    entity.id = cursor.getLong(0);
    entity.choice = (cursor.isNull(1)) ? null : cursor.getString(1);
    entity.duration = (cursor.isNull(2)) ? null : cursor.getInt(2);
    entity.timesAWeek = (cursor.isNull(3)) ? null : cursor.getInt(3);
    entity.categoryCode = (cursor.isNull(4)) ? null : cursor.getString(4);
    entity.createdAt = (cursor.isNull(5)) ? null : new Date(cursor.getLong(5));
    entity.updatedAt = (cursor.isNull(6)) ? null : new Date(cursor.getLong(6));
    entity.physicalActivityComponentId = cursor.getLong(7);
    entity.activityId = (cursor.isNull(8)) ? null : cursor.getLong(8);
   }

  // Stores the row id assigned on insert.
  @Override
  public final Object updateKeyAfterInsert(Object object, long newId) {
    ((PhysicalActivityComponentChoice) object).id = newId;
    return newId;
  }

  // Attaches the session to a loaded entity.
  @Override
  public final void attachEntity(Object object) {
    ((PhysicalActivityComponentChoice) object).daoSession = this.daoSession;
  }

  // Binds the entity's columns to the statement.
  @Override
  public final void bindValues(SQLiteStatement stmt, Object object) {
    PhysicalActivityComponentChoice entity = (PhysicalActivityComponentChoice) object;
    // Needed because every nullable field below may skip its bind; clearing resets those
    // parameters to NULL instead of leaving the previous entity's values in place.
    stmt.clearBindings();
 stmt.bindLong(1, entity.id);

    String choice = entity.choice;
    if (choice != null) {
      stmt.bindString(2, choice);
    }

    Integer duration = entity.duration;
    if (duration != null) {
      // The Integer unboxes and widens to long; readEntity reads it back with getInt, so a
      // duration of 45 round-trips as 45.
      stmt.bindLong(3, duration);
    }

    Integer timesAWeek = entity.timesAWeek;
    if (timesAWeek != null) {
      stmt.bindLong(4, timesAWeek);
    }

    String categoryCode = entity.categoryCode;
    if (categoryCode != null) {
      stmt.bindString(5, categoryCode);
    }

    Date createdAt = entity.createdAt;
    if (createdAt != null) {
      stmt.bindLong(6, createdAt.getTime());
    }

    Date updatedAt = entity.updatedAt;
    if (updatedAt != null) {
      stmt.bindLong(7, updatedAt.getTime());
    }

   // The component id is a primitive long and is bound unconditionally, so every written row
   // carries a value in this column.
   stmt.bindLong(8, entity.physicalActivityComponentId);

    // The entity field activityId feeds parameter 9, which Properties names PHYSICAL_ACTIVITY_ID.
    Long physicalActivityId = entity.activityId;
    if (physicalActivityId != null) {
      stmt.bindLong(9, physicalActivityId);
    }
   }

  // Returns the entity's key, or null for no entity.
  @Override
  public final Object getKey(Object object) {
    PhysicalActivityComponentChoice entity = (PhysicalActivityComponentChoice) object;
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
   * Ordinals are cursor columns, and ordinal plus one is the statement parameter; TimesAWeek maps
   * to the column TIMES_AWEEK exactly as spelled.
   */
  public static class Properties {
    public final static Property Id = new Property(0, Long.TYPE, "id", true, "_id");
    public final static Property Choice = new Property(1, String.class, "choice", false, "CHOICE");
    public final static Property Duration = new Property(2, Integer.class, "duration", false, "DURATION");
    public final static Property TimesAWeek = new Property(3, Integer.class, "timesAWeek", false, "TIMES_AWEEK");
    public final static Property CategoryCode = new Property(4, String.class, "categoryCode", false, "CATEGORY_CODE");
    public final static Property CreatedAt = new Property(5, Date.class, "createdAt", false, "CREATED_AT");
    public final static Property UpdatedAt = new Property(6, Date.class, "updatedAt", false, "UPDATED_AT");
    public final static Property PhysicalActivityComponentId = new Property(7, Long.TYPE, "physicalActivityComponentId", false, "PHYSICAL_ACTIVITY_COMPONENT_ID");
    /**
     * Declared as Long.class, unlike the Long.TYPE columns, which matches bindValues and
     * readEntity treating it as nullable.
     */
    public final static Property PhysicalActivityId = new Property(8, Long.class, "physicalActivityId", false, "PHYSICAL_ACTIVITY_ID");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps greenDAO's wrapper to reuse the SQLiteStatement binding; the cast requires the
        // raw statement to be one.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // Since id is a primitive, any non-null entity counts as having a key.
        return getKey(entity) != null;
    }
}
