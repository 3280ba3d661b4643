/*
 * Maps PhysicalActivity objects to the PHYSICAL_ACTIVITY table for greenDAO. Properties lists the
 * sixteen columns with their ordinals. bindValues writes an entity into a statement, and the two
 * readEntity methods build or refill an entity from a cursor row. Both directions rely on the same
 * column order, so any column change must also be made in Properties, in bindValues (which uses
 * each ordinal plus one), in both readEntity methods and in the entity constructor. findByCode and
 * searchByQuery build their queries while holding the DAO's lock and run them after releasing it.
 */
package co.torravel.nutrium.physicalactivity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;


import app.dao2.DaoSession;

public final class PhysicalActivityDao extends AbstractDao<PhysicalActivity, Long> {

  public static final String TABLENAME = "PHYSICAL_ACTIVITY";

  public static class Properties {

    /**
     * Ordinal 0 is the primary key, stored in the _id column, and the true argument marks it as
     * the key.
     */
    public static final Property Id =
        new Property(0, Long.class, "id", true, "_id");
    public static final Property Code =
        new Property(1, String.class, "code", false, "CODE");
    public static final Property Name =
        new Property(2, String.class, "name", false, "NAME");
    public static final Property NameInEn =
        new Property(3, String.class, "nameInEn", false, "NAME_IN_EN");
    public static final Property NameInEs =
        new Property(4, String.class, "nameInEs", false, "NAME_IN_ES");
    public static final Property NameInPt =
        new Property(5, String.class, "nameInPt", false, "NAME_IN_PT");
    public static final Property NameInBr =
        new Property(6, String.class, "nameInBr", false, "NAME_IN_BR");
    public static final Property NameInFr =
        new Property(7, String.class, "nameInFr", false, "NAME_IN_FR");
    public static final Property NameInIt =
        new Property(8, String.class, "nameInIt", false, "NAME_IN_IT");
    public static final Property NameInDe =
        new Property(9, String.class, "nameInDe", false, "NAME_IN_DE");
    public static final Property Met =
        new Property(10, Float.class, "met", false, "MET");
    public static final Property IsDistanceActivity =
            new Property(11, Boolean.class, "isDistanceActivity", false, "IS_DISTANCE_ACTIVITY");
    public static final Property IsDeleted =
            new Property(12, Boolean.class, "isDeleted", false, "IS_DELETED");
    /**
     * Boolean.TYPE is the primitive boolean, which matches the entity's non-null isSearchable
     * field, while the other flags use the boxed Boolean and may be null.
     */
    public static final Property IsSearchable =
            new Property(13, Boolean.TYPE, "isSearchable", false, "IS_SEARCHABLE");
    /**
     * Dates are stored as epoch milliseconds in integer columns; bindValues calls getTime and
     * readEntity wraps the long in a new Date.
     */
    public static final Property CreatedAt =
            new Property(14, Date.class, "createdAt", false, "CREATED_AT");
    public static final Property UpdatedAt =
            new Property(15, Date.class, "updatedAt", false, "UPDATED_AT");
  }

  /** The identity cache of this DAO; null when the session keeps none. */
  public final cache.EntityCache<Long, PhysicalActivity> entityCache =
      identityScope == null ? null : new cache.EntityCache<>(identityScope);

  public PhysicalActivityDao(DaoConfig config, DaoSession daoSession) {
    // entityCache is initialized after this super call returns, so it sees whatever identityScope
    // the base constructor set from config.
    super(config, daoSession);
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, PhysicalActivity entity) {
    // Clears the values left from any earlier use of the statement, so a skipped null field leaves
    // its parameter NULL instead of keeping an old value.
    stmt.clearBindings();

    // Parameter indexes are one-based, so each one is the Properties ordinal plus one; for
    // example, Code has ordinal 1 and binds at index 2.
    Long id = entity.id;
    if (id != null) {
      stmt.bindLong(1, id);
    }

    String code = entity.code;
    if (code != null) {
      stmt.bindString(2, code);
    }

    String name = entity.name;
    if (name != null) {
      stmt.bindString(3, name);
    }

    String nameInEn = entity.nameInEn;
    if (nameInEn != null) {
      stmt.bindString(4, nameInEn);
    }

    String nameInEs = entity.nameInEs;
    if (nameInEs != null) {
      stmt.bindString(5, nameInEs);
    }

    String nameInPt = entity.nameInPt;
    if (nameInPt != null) {
      stmt.bindString(6, nameInPt);
    }

    String nameInBr = entity.nameInBr;
    if (nameInBr != null) {
      stmt.bindString(7, nameInBr);
    }

    String nameInFr = entity.nameInFr;
    if (nameInFr != null) {
      stmt.bindString(8, nameInFr);
    }

    String nameInIt = entity.nameInIt;
    if (nameInIt != null) {
      stmt.bindString(9, nameInIt);
    }

    String nameInDe = entity.nameInDe;
    if (nameInDe != null) {
      stmt.bindString(10, nameInDe);
    }

    Float met = entity.met;
    if (met != null) {
      stmt.bindDouble(11, met);
    }

    Boolean isDistanceActivity = entity.isDistanceActivity;
    if (isDistanceActivity != null) {
      // Booleans are stored as 1 or 0, and a null stays NULL, so the column can hold three
      // distinct states.
      stmt.bindLong(12, isDistanceActivity ? 1L : 0L);
    }

    Boolean isDeleted = entity.isDeleted;
    if (isDeleted != null) {
      stmt.bindLong(13, isDeleted ? 1L: 0L);
    }

    // Bound without a null check because the primitive field cannot be null.
    stmt.bindLong(14, entity.isSearchable ? 1L: 0L);

    Date createdAt = entity.createdAt;
    if (createdAt != null) {
      stmt.bindLong(15, createdAt.getTime());
    }

    Date updatedAt = entity.updatedAt;
    if (updatedAt != null) {
      stmt.bindLong(16, updatedAt.getTime());
    }
  }

  @Override
  public final Long readKey(Cursor cursor, int offset) {
    // Column indexes are fixed and offset is not added, here or in either readEntity, so the
    // cursor must start with this table's columns.
    return cursor.isNull(0) ? null : cursor.getLong(0);
  }

  @Override
  public final PhysicalActivity readEntity(Cursor cursor, int offset) {
    // Arguments follow the constructor order, which matches the column order, and each nullable
    // column turns SQL NULL into Java null.
    PhysicalActivity physicalActivity = new PhysicalActivity(
        cursor.isNull(0) ? null : cursor.getLong(0), // id
        cursor.isNull(1) ? null : cursor.getString(1), // code
        cursor.isNull(2) ? null : cursor.getString(2), // name
        cursor.isNull(3) ? null : cursor.getString(3), // nameInEn
        cursor.isNull(4) ? null : cursor.getString(4), // nameInEs
        cursor.isNull(5) ? null : cursor.getString(5), // nameInPt
        cursor.isNull(6) ? null : cursor.getString(6), // nameInBr
        cursor.isNull(7) ? null : cursor.getString(7), // nameInFr
        cursor.isNull(8) ? null : cursor.getString(8), // nameInIt
        cursor.isNull(9) ? null : cursor.getString(9), // nameInDe
        cursor.isNull(10) ? null: cursor.getFloat(10), // met
        cursor.isNull(11) ? null : cursor.getShort(11) != 0, // isDistanceActivity
        cursor.isNull(12) ? null : cursor.getShort(12) != 0, // isDeleted
        cursor.getShort(13) != 0, // isSearchable
        cursor.isNull(14) ? null : new Date(cursor.getLong(14)), // createdAt
        cursor.isNull(15) ? null : new Date(cursor.getLong(15)) // updatedAt
    );
    return physicalActivity;
  }

  /**
   * Refills an existing entity in place, using the same column mapping as the readEntity above.
   */
  @Override
  public final void readEntity(Cursor cursor, PhysicalActivity entity, int offset) {
    entity.id = cursor.isNull(0) ? null : cursor.getLong(0);
    entity.code = cursor.isNull(1) ? null : cursor.getString(1);
    entity.name = cursor.isNull(2) ? null : cursor.getString(2);
    entity.nameInEn = cursor.isNull(3) ? null : cursor.getString(3);
    entity.nameInEs = cursor.isNull(4) ? null : cursor.getString(4);
    entity.nameInPt = cursor.isNull(5) ? null : cursor.getString(5);
    entity.nameInBr = cursor.isNull(6) ? null : cursor.getString(6);
    entity.nameInFr = cursor.isNull(7) ? null : cursor.getString(7);
    entity.nameInIt = cursor.isNull(8) ? null : cursor.getString(8);
    entity.nameInDe = cursor.isNull(9) ? null : cursor.getString(9);
    entity.met = cursor.isNull(10) ? null : cursor.getFloat(10);
    entity.isDistanceActivity = cursor.isNull(11) ? null : cursor.getShort(11) != 0;
    entity.isDeleted = cursor.isNull(12) ? null : cursor.getShort(12) != 0;
    // Read without a null check, matching the non-null primitive field.
    entity.isSearchable = cursor.getShort(13) != 0;
    entity.createdAt = cursor.isNull(14) ? null : new Date(cursor.getLong(14));
    entity.updatedAt = cursor.isNull(15) ? null : new Date(cursor.getLong(15));
  }

  @Override
  public final Long updateKeyAfterInsert(PhysicalActivity entity, long rowId) {
    // Copies the row id assigned on insert into the entity, so getKey and later updates see it.
    entity.id = rowId;
    return rowId;
  }

  @Override
  public final Long getKey(PhysicalActivity entity) {
    // Returns null for a null entity or for one that has no id yet, and hasKey depends on this.
    return entity != null ? entity.id : null;
  }

  @Override
  public final boolean isEntityUpdateable() {
      return true;
  }

  /**
   * The builder is created and built inside the lock and the query runs after it. query.unique()
   * returns null when no row has this code and throws when more than one does.
   */
  public final PhysicalActivity findByCode(String code) {
    Query<PhysicalActivity> query;
    synchronized (this) {
      QueryBuilder<PhysicalActivity> queryBuilder = queryBuilder();
      queryBuilder.where(Properties.Code.eq(code));
      query = queryBuilder.build();
    }
    return query.unique();
  }

  /**
   * The searchable, not deleted activities whose name in the app's language contains the query
   * (bound as a LIKE parameter), in name order; a blank query gives all of them.
   */
  public final java.util.List<PhysicalActivity> searchByQuery(String query) {
    // The column is resolved once, so the filter and the sort both use the same locale column.
    Property name = PhysicalActivity.getLocalizedNameProperty();
    Query<PhysicalActivity> built;
    synchronized (this) {
      QueryBuilder<PhysicalActivity> queryBuilder = queryBuilder();
      // The conditions are joined with AND, and the booleans are compared as 0 or 1, so a row
      // whose IS_DELETED is NULL does not match and is left out.
      queryBuilder.where(Properties.IsDeleted.eq(Boolean.FALSE));
      queryBuilder.where(Properties.IsSearchable.eq(Boolean.TRUE));
      if (query != null && !query.trim().isEmpty()) {
        // The query is trimmed and then wrapped in wildcards, so "  run " becomes "%run%".
        // SQLite's LIKE ignores case only for ASCII letters.
        queryBuilder.where(name.like("%" + query.trim() + "%"));
      }
      // Sorts in ascending order, where SQLite places NULL names first; they can appear only when
      // the query is blank.
      queryBuilder.orderAsc(name);
      built = queryBuilder.build();
    }
    return built.list();
  }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhysicalActivity entity) {
        // Unwraps the Android SQLiteStatement and passes it to the overload above, so both paths
        // bind the same way. The cast holds only when the statement wraps a SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(PhysicalActivity entity) {
        // An entity counts as keyed once its id is set, for example by updateKeyAfterInsert.
        return getKey(entity) != null;
    }
}
