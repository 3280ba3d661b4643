/*
 * Maps Brand objects to and from the BRAND table for greenDAO, with the id, name and two
 * timestamps in columns 0 to 3. Every column is bound and read without a null check, and the DAO
 * hands its DaoSession to each entity it attaches.
 */
package co.torravel.nutrium.brand;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;

import brand.Brand;


import java.util.Date;

public final class BrandDao extends AbstractDao {
  public static final String TABLENAME = "BRAND";
  /**
   * Holds the DaoSession passed to the constructor, which attachEntity copies onto each Brand.
   */
  public DaoSession daoConfig;

  @Override
  public final Object readKey(final Cursor cursor, int offset) {
    return cursor.getLong(0 + 0);
  }

  @Override
  public final boolean isEntityUpdateable() {
      return true;
  }

  @Override
  public final void bindValues(final SQLiteStatement stmt, final Object entity) {
    final Brand brand = (Brand) entity;

    // No value is null-checked before binding: a null name makes bindString throw, and a null date
    // throws on getTime, so every field must be set before an insert or update.
    stmt.clearBindings();
    stmt.bindLong(1, brand.id);
    stmt.bindString(2, brand.name);
    stmt.bindLong(3, brand.createdAt.getTime());
    stmt.bindLong(4, brand.updatedAt.getTime());
  }

  @Override
  public final Object readEntity(final Cursor cursor, int offset) {
    // Dates are rebuilt from epoch milliseconds, and no column is checked for NULL.
    return new Brand(cursor.getLong(0 + 0), cursor.getString(0 + 1), new Date(cursor.getLong(0 + 2)), new Date(cursor.getLong(0 + 3)));
  }

  @Override
  public final void readEntity(final Cursor cursor, final Object entity, int offset) {
    final Brand brand = (Brand) entity;

    brand.id = cursor.getLong(0 + 0);
    brand.name = cursor.getString(0 + 1);
    brand.createdAt = new Date(cursor.getLong(0 + 2));
    brand.updatedAt = new Date(cursor.getLong(0 + 3));
  }

  @Override
  public final Object updateKeyAfterInsert(final Object entity,final long rowId) {
    final Brand brand = (Brand) entity;
    final long id = rowId;
    // The SQLite row id assigned on insert becomes the Brand's id and is also the returned key.
    brand.id = id;
    return id;
  }

  @Override
  public final Object getKey(Object entity) {
    Brand brand = (Brand) entity;
    return brand != null ? brand.id : null;
  }

  public BrandDao(final DaoConfig config, final DaoSession session) {
    super(config, session);
    daoConfig = session;
  }
  /**
   * Called when greenDAO attaches an entity; it gives the Brand the session kept in daoConfig.
   */
  @Override
  public final void attachEntity(Object entity) {
    ((Brand) entity).daoSession = daoConfig;
  }
  public static class Properties {
    public final static Property Id = new Property(0, long.class, "id", true, "_id");
    public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    public final static Property CreatedAt = new Property(2, Date.class, "createdAt", false, "CREATED_AT");
    public final static Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "UPDATED_AT");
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
