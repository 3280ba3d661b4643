/*
 * Maps PublicActivityEntity rows to and from the PUBLIC_ACTIVITY table through greenDAO. The
 * Properties ordinals define the column order. readEntity uses them as cursor columns, and
 * bindValues uses them plus one as statement slots. The Date fields are stored as epoch
 * milliseconds in integer columns. SQL NULL and Java null map to each other in both directions.
 */
package co.torravel.nutrium.publicactivity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.publicactivity.PublicActivityEntity;

import app.dao2.DaoSession;

import java.util.Date;


/**
 * DAO for table "PUBLIC_ACTIVITY".
 */
public final class PublicActivityDao extends AbstractDao<PublicActivityEntity, Long> {

  public static final String TABLENAME = "PUBLIC_ACTIVITY";

  /**
   * Properties of entity PublicActivityEntity.<br/>
   * Can be used for QueryBuilder and for referencing column names.
   */
  public static class Properties {
    /**
     * Ordinal 0 is the "_id" primary key. The other ordinals must match the positions used in
     * readEntity and bindValues. For example, NotifiedAt is ordinal 5, so it is read from cursor
     * column 5 and bound at slot 6.
     */
    public final static Property Id =
        new Property(0, long.class, "id", true, "_id");
    public final static Property Key = new Property(1, String.class, "key", false, "KEY");
    public final static Property BeginDate = new Property(2, Date.class, "beginDate", false, "BEGIN_DATE");
    public final static Property OldBeginDate = new Property(3, Date.class, "oldBeginDate", false, "OLD_BEGIN_DATE");
    public final static Property NewBeginDate = new Property(4, Date.class, "newBeginDate", false, "NEW_BEGIN_DATE");
    public final static Property NotifiedAt = new Property(5, Date.class, "notifiedAt", false, "NOTIFIED_AT");
    public final static Property CreatedAt = new Property(6, Date.class, "createdAt", false, "CREATED_AT");
    public final static Property UpdatedAt = new Property(7, Date.class, "updatedAt", false, "UPDATED_AT");
  }

  public PublicActivityDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  /**
   * @inheritdoc
   */
  @Override
  public Long readKey(Cursor cursor, int offset) {
    // Reads column 0 directly and ignores offset, so it only works on cursors whose first column
    // is the key.
    return cursor.getLong(0);
  }

  /**
   * @inheritdoc
   */
  @Override public PublicActivityEntity readEntity(final Cursor cursor, int offset) {
    // Each nullable column is checked with isNull first, because getLong on a NULL column would
    // return 0 and give the 1970 epoch instead of null. Like readKey, this ignores offset.
    return new PublicActivityEntity(cursor.getLong(0),
        cursor.isNull(1) ? null : cursor.getString(1),
        cursor.isNull(2) ? null : new Date(cursor.getLong(2)),
        cursor.isNull(3) ? null : new Date(cursor.getLong(3)),
        cursor.isNull(4) ? null : new Date(cursor.getLong(4)),
        cursor.isNull(5) ? null : new Date(cursor.getLong(5)),
        cursor.isNull(6) ? null : new Date(cursor.getLong(6)),
        cursor.isNull(7) ? null : new Date(cursor.getLong(7)));
  }

  /**
   * @inheritdoc
   */
  @Override
  public void readEntity(Cursor cursor, PublicActivityEntity entity, int offset) {
    // Fills an existing instance in place, using the same column mapping as the constructor-based
    // readEntity.
    entity.id = cursor.getLong(0);
    entity.key = cursor.isNull(1) ? null : cursor.getString(1);
    entity.beginDate = cursor.isNull(2) ? null : new Date(cursor.getLong(2));
    entity.oldBeginDate = cursor.isNull(3) ? null : new Date(cursor.getLong(3));
    entity.newBeginDate = cursor.isNull(4) ? null : new Date(cursor.getLong(4));
    entity.notifiedAt = cursor.isNull(5) ? null : new Date(cursor.getLong(5));
    entity.createdAt = cursor.isNull(6) ? null : new Date(cursor.getLong(6));
    entity.updatedAt = cursor.isNull(7) ? null : new Date(cursor.getLong(7));
  }

  /**
   * @inheritdoc
   */
  @Override
  public Long updateKeyAfterInsert(PublicActivityEntity entity, long rowId) {
    // Copies the SQLite row id into the entity, so it carries its new key after an insert.
    entity.id = rowId;
    return rowId;
  }

  /**
   * @inheritdoc
   */
  @Override
  public Long getKey(PublicActivityEntity entity) {
    // A null entity yields a null key, which makes hasKey false.
    if (entity != null) {
      return entity.id;
    } else {
      return null;
    }
  }

  @Override
  public boolean isEntityUpdateable() {
      return true;
  }

  /**
   * @inheritdoc
   */
  @Override
  public void bindValues(SQLiteStatement stmt, PublicActivityEntity entity) {
    // Clearing is required because null fields skip their bind call. A cleared slot binds as NULL,
    // while an uncleared one would keep the previous entity's value.
    stmt.clearBindings();
    // The id is bound unconditionally at slot 1. Date fields are bound further down as getTime()
    // milliseconds.
    stmt.bindLong(1, entity.id);

    String key = entity.key;
    if (key != null) {
      stmt.bindString(2, key);
    }

    Date beginDate = entity.beginDate;
    if (beginDate != null) {
      stmt.bindLong(3, beginDate.getTime());
    }

    Date oldBeginDate = entity.oldBeginDate;
    if (oldBeginDate != null) {
      stmt.bindLong(4, oldBeginDate.getTime());
    }

    Date newBeginDate = entity.newBeginDate;
    if (newBeginDate != null) {
      stmt.bindLong(5, newBeginDate.getTime());
    }

    Date notifiedAt = entity.notifiedAt;
    if (notifiedAt != null) {
      stmt.bindLong(6, notifiedAt.getTime());
    }

    Date createdAt = entity.createdAt;
    if (createdAt != null) {
      stmt.bindLong(7, createdAt.getTime());
    }

    Date updatedAt = entity.updatedAt;
    if (updatedAt != null) {
      stmt.bindLong(8, updatedAt.getTime());
    }
  }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PublicActivityEntity entity) {
        // Unwraps greenDAO's statement wrapper to reach the Android SQLiteStatement overload. This
        // requires a statement backed by the standard Android database.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(PublicActivityEntity entity) {
        // Key presence is derived from getKey, so the two checks cannot disagree.
        return getKey(entity) != null;
    }
}
