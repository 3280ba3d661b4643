/*
 * greenDAO mapping between UserProfile objects and rows of the PATIENT_CONVERSATION table. The
 * table has three columns (PATIENT_ID as the key, NAME and AVATAR_URL), whose positions are fixed
 * by the Properties ordinals. bindValues writes an entity into an insert or update statement, the
 * readEntity overloads build or refill an entity from a cursor, and updateKeyAfterInsert copies
 * the new row id back into the entity.
 */
package co.torravel.nutrium.conversationpatient.data.local;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;
import app.user.UserProfile;


public final class PatientConversationDao extends AbstractDao<UserProfile, Long> {
  public static final String TABLENAME = "PATIENT_CONVERSATION";

  /**
   * Rows of this table can be updated in place.
   */
  @Override
  public final boolean isEntityUpdateable() {
    return true;
  }

  public PatientConversationDao(DaoConfig daoConfig, DaoSession daoSession) {
    super(daoConfig, daoSession);
  }

  /**
   * A null entity yields a null key instead of throwing.
   */
  @Override
  public final Long getKey(UserProfile entity) {
    return entity != null ?
        entity.id :
        null;
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, UserProfile entity) {
    // Clears values left from earlier use of the statement, so a null id leaves parameter 1 as
    // NULL rather than holding a previous row's id.
    stmt.clearBindings();
    Long id = entity.id;
    if (id != null) {
      // Statement parameters count from 1, while cursor columns count from 0, so parameter 1 is
      // cursor column 0.
      stmt.bindLong(1, id);
    }
    // Android's bindString rejects null, so name and avatar URL must be set before an entity is
    // stored.
    stmt.bindString(2, entity.getName());
    stmt.bindString(3, entity.getAvatarUrl());
  }

  @Override
  public final Long readKey(Cursor cursor, int offset) {
    // Reads column 0 regardless of offset; a SQL NULL becomes a null key instead of 0.
    return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
  }

  @Override
  public final UserProfile readEntity(Cursor cursor, int offset) {
    // Column order is id, name, avatar URL, matching the constructor arguments and the Properties
    // ordinals 0, 1 and 2.
    UserProfile entity = new UserProfile(
        cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)),
        cursor.getString(1),
        cursor.getString(2)
    );
    return entity;
  }

  @Override
  public final void readEntity(Cursor cursor, UserProfile entity, int offset) {
    // Overwrites all three fields of an existing instance, so values from a previous load do not
    // survive.
    entity.id = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    entity.setName(cursor.getString(1));
    entity.setAvatarUrl(cursor.getString(2));
  }

  @Override
  public final Long updateKeyAfterInsert(UserProfile entity, long rowId) {
    // Stores the database-assigned row id in the entity and also returns it, so the entity and the
    // caller agree on the key.
    entity.id = Long.valueOf(rowId);
    return Long.valueOf(rowId);
  }

  public static class Properties {
    /**
     * Ordinal 0 and the true flag mark PATIENT_ID as the primary key column, which the entity
     * field id maps to.
     */
    public static final Property PatientId = new Property(
        0,
        Long.class,
        "patientId",
        true,
        "PATIENT_ID"
    );

    public static final Property Name = new Property(
        1,
        String.class,
        "name",
        false,
        "NAME"
    );

    public static final Property AvatarUrl = new Property(
        2,
        String.class,
        "avatarUrl",
        false,
        "AVATAR_URL"
    );
  }

    /**
     * Unwraps the generic statement and reuses the SQLiteStatement binder; the cast requires the
     * database to be Android's standard SQLite.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserProfile entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    /**
     * An entity counts as stored once it has a non-null id, for example after
     * updateKeyAfterInsert.
     */
    @Override
    protected final boolean hasKey(UserProfile entity) {
        return getKey(entity) != null;
    }
}
