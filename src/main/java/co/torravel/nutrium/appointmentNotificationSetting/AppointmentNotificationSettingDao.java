/*
 * Maps AppointmentNotificationSetting objects to and from rows of the
 * APPOINTMENT_NOTIFICATION_SETTING table for greenDAO. bindValues writes an entity at bind index
 * ordinal plus one, and both readEntity methods read cursor columns by ordinal. The Properties
 * ordinals tie these together, so any column change must touch all three. Every column but the id
 * may be null and is read back as null, and dates are stored as epoch milliseconds.
 */
package co.torravel.nutrium.appointmentNotificationSetting;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;

import notificationsetting.AppointmentNotificationSetting;


import java.util.Date;

public final class AppointmentNotificationSettingDao extends AbstractDao {
  public static final String TABLENAME = "APPOINTMENT_NOTIFICATION_SETTING";


  @Override
  public final boolean isEntityUpdateable() {
      return true;
  }

  @Override
  public final void bindValues(final SQLiteStatement stmt, final Object entity) {
    final AppointmentNotificationSetting appointmentnotificationsetting = (AppointmentNotificationSetting) entity;

    // Clearing first sets every parameter to NULL, so a null field below is skipped and still
    // writes NULL rather than a value left over from an earlier entity.
    stmt.clearBindings();
    stmt.bindLong(1, appointmentnotificationsetting.id);
 
    final Integer timeValue = appointmentnotificationsetting.timeValue;
    if(timeValue != null) {
      stmt.bindLong(2, timeValue);
    }

    final Integer unitOfMeasureId = appointmentnotificationsetting.unitOfMeasureId;
    if(unitOfMeasureId != null) {
      stmt.bindLong(3, unitOfMeasureId);
    }

    final Date createdAt = appointmentnotificationsetting.createdAt;
    if(createdAt != null) {
      stmt.bindLong(4, createdAt.getTime());
    }

    final Date updatedAt = appointmentnotificationsetting.updatedAt;
    if(updatedAt != null) {
      stmt.bindLong(5, updatedAt.getTime());
    }
  }

  @Override
  public final Object readKey(final Cursor cursor, int offset) {
    // The key comes from column 0, matching the Id property's ordinal.
    return cursor.getLong(0 + 0);
  }

  @Override
  public final void readEntity(final Cursor cursor, final Object entity, int offset) {
    final AppointmentNotificationSetting appointmentnotificationsetting = (AppointmentNotificationSetting) entity;

    appointmentnotificationsetting.id = cursor.getLong(0 + 0);
    // isNull is checked first because getInt returns a primitive and cannot signal NULL; this
    // keeps a missing value null instead of turning it into a number.
    appointmentnotificationsetting.timeValue = cursor.isNull(0 + 1) ? null : cursor.getInt(0 + 1);
    appointmentnotificationsetting.unitOfMeasureId = cursor.isNull(0 + 2) ? null : cursor.getInt(0 + 2);
    appointmentnotificationsetting.createdAt = cursor.isNull(0 + 3) ? null : new Date(cursor.getLong(0 + 3));
    appointmentnotificationsetting.updatedAt = cursor.isNull(0 + 4) ? null : new Date(cursor.getLong(0 + 4));
  }

  @Override
  public final Object readEntity(final Cursor cursor, int offset) {
    // Builds a fresh entity with the same column-to-field mapping as the in-place readEntity
    // above, so both must change together.
    final AppointmentNotificationSetting entity = new AppointmentNotificationSetting(Long.valueOf(cursor.getLong(0 + 0)),
        cursor.isNull(0 + 1) ? null : Integer.valueOf(cursor.getInt(0 + 1)),
        cursor.isNull(0 + 2) ? null : Integer.valueOf(cursor.getInt(0 + 2)),
        cursor.isNull(0 + 3) ? null : new Date(cursor.getLong(0 + 3)),
        cursor.isNull(0 + 4) ? null : new Date(cursor.getLong(0 + 4)));

    return entity;
  }

  @Override
  public final Object updateKeyAfterInsert(final Object entity,final long rowId) {
    final AppointmentNotificationSetting appointmentnotificationsetting = (AppointmentNotificationSetting) entity;
    // After an insert, the SQLite row id becomes the entity's id and is also returned as its key.
    final long id = rowId;
    appointmentnotificationsetting.id = id;
    return id;
  }

  @Override
  public final Object getKey(Object entity) {
    AppointmentNotificationSetting appointmentNotificationSetting = (AppointmentNotificationSetting) entity;
    // A null entity yields a null key, which hasKey below turns into false.
    return appointmentNotificationSetting != null ? appointmentNotificationSetting.id : null;
  }

  public AppointmentNotificationSettingDao(final DaoConfig config, final DaoSession session) {
    super(config, session);
  }

  /**
   * Ordinals are cursor column indexes and bind indexes are one higher, so TimeValue is read from
   * column 1 and bound at index 2.
   */
  public static class Properties {
    public final static Property Id = new Property(0, long.class, "id", true, "_id");
    public final static Property TimeValue = new Property(1, Integer.class, "timeValue", false, "TIME_VALUE");
    public final static Property UnitOfMeasureId = new Property(2, Integer.class, "unitOfMeasureId", false, "UNIT_OF_MEASURE_ID");
    public final static Property CreatedAt = new Property(3, Date.class, "createdAt", false, "CREATED_AT");
    public final static Property UpdatedAt = new Property(4, Date.class, "updatedAt", false, "UPDATED_AT");
  }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps greenDAO's statement wrapper and reuses the Android binding above, so the
        // wrapper must hold an SQLiteStatement or the cast fails.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
