/*
 * Maps TorleVelGroup objects to and from the BRAND_ORDER table for greenDAO across eleven columns.
 * bindValues writes fields at bind index ordinal plus one, both readEntity methods read them back
 * by column index, and attachEntity gives each entity the DaoSession kept at construction. On the
 * way in, money fields are narrowed to float; on the way out, they are rebuilt through
 * Float.toString. Only column 6 is read with a NULL check.
 */
package co.torravel.nutrium.brandorder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;
import entity.BaseEntity;

import app.torlevel.TorleVelGroup;

import java.math.BigDecimal;
import java.util.Date;


/**
 * Maps TorleVelGroup rows; money amounts are stored as floating point and rebuilt as
 * BigDecimal on read.
 */
public final class BrandOrderDao extends AbstractDao {
  public static final String TABLENAME = "BRAND_ORDER";
  /**
   * Holds the DaoSession passed to the constructor; attachEntity copies it onto each entity.
   */
  public DaoSession daoConfig;
  public Query<TorleVelGroup> orderItemsQuery;

  @Override
  public final Object readKey(final Cursor cursor, int offset) {
    return cursor.getLong(0 + 0);
  }

  @Override
  public final boolean isEntityUpdateable() {
      return true;
  }

  @Override
  public final void bindValues(final SQLiteStatement stmt,final Object entity) {
    final TorleVelGroup brandorder = (TorleVelGroup) entity;

    // Clearing resets every parameter to NULL, which is what column 7 keeps when createdAt is null
    // below.
    stmt.clearBindings();
    stmt.bindLong(1, brandorder.id);
    stmt.bindLong(2, brandorder.mealPlanId);
    try {
      // A null amount makes floatValue throw NullPointerException, which the catch turns into a
      // stored 0.0. A set amount is narrowed to float, so 12.30 is stored as the float nearest
      // 12.3.
      stmt.bindDouble(3, brandorder.price.floatValue());
    }
    catch(NullPointerException ex) {
      stmt.bindDouble(3, 0.0);
    }
    try {
      stmt.bindDouble(4, brandorder.discount.floatValue());
    }
    catch(NullPointerException ex) {
      stmt.bindDouble(4, 0.0);
    }
    try {
      stmt.bindDouble(5, brandorder.total.floatValue());
    }
    catch(NullPointerException ex) {
      stmt.bindDouble(5, 0.0);
    }
    stmt.bindString(6, brandorder.currency);

    // Field access follows the static type, so this reads the createdAt seen through TorleVelGroup
    // and may bind nothing. The BaseEntity cast below reads the superclass field, and the two are
    // separate fields whenever TorleVelGroup declares its own createdAt.
    final Date deliveredAt = brandorder.createdAt;
    if(deliveredAt != null) {
      stmt.bindLong(7, deliveredAt.getTime());
    }

    stmt.bindLong(8, brandorder.startTime);
    stmt.bindLong(9, brandorder.endTime);
    // The cast selects BaseEntity's createdAt; unlike column 7, it and updatedAt are bound without
    // a null check.
    stmt.bindLong(10, ((BaseEntity) brandorder).createdAt.getTime());
    stmt.bindLong(11, brandorder.updatedAt.getTime());
  }

  @Override
  public final Object readEntity(final Cursor cursor, int offset) {
    // Each float column goes through Float.toString before BigDecimal, so a stored 12.3 comes back
    // as 12.3 rather than the long exact binary value. Scale is not kept, so 12.30 returns as
    // 12.3.
    return new TorleVelGroup(cursor.getLong(0 + 0), cursor.getInt(0 + 1), new BigDecimal(Float.toString(cursor.getFloat(0 + 2))),
      new BigDecimal(Float.toString(cursor.getFloat(0 + 3))), new BigDecimal(Float.toString(cursor.getFloat(0 + 4))),
      cursor.getString(0 + 5), cursor.isNull(0 + 6) ? null : new Date(cursor.getLong(0 + 6)), cursor.getLong(0 + 7),
      cursor.getLong(0 + 8), new Date(cursor.getLong(0 + 9)), new Date(cursor.getLong(0 + 10)));
  }

  @Override
  public final void readEntity(final Cursor cursor,final Object entity, int offset) {
    final TorleVelGroup brandorder = (TorleVelGroup) entity;

    brandorder.id = cursor.getLong(0 + 0);
    brandorder.mealPlanId = cursor.getInt(0 + 1);
    brandorder.price = new BigDecimal(Float.toString(cursor.getFloat(0 + 2)));
    brandorder.discount = new BigDecimal(Float.toString(cursor.getFloat(0 + 3)));
    brandorder.total = new BigDecimal(Float.toString(cursor.getFloat(0 + 4)));
    brandorder.currency = cursor.getString(0 + 5);
    // Only this column is checked for NULL; every other column is read as stored.
    brandorder.createdAt = cursor.isNull(0 + 6) ? null : new Date(cursor.getLong(0 + 6));
    brandorder.startTime = cursor.getLong(0 + 7);
    brandorder.endTime = cursor.getLong(0 + 8);
    ((BaseEntity) brandorder).createdAt = new Date(cursor.getLong(0 + 9));
    brandorder.updatedAt = new Date(cursor.getLong(0 + 10));
  }

  @Override
  public final Object updateKeyAfterInsert(final Object entity,final long rowId) {
    final TorleVelGroup brandorder = (TorleVelGroup) entity;
    final long id = rowId;
    // The SQLite row id from the insert becomes the entity's id and the returned key.
    brandorder.id = id;
    return id;
  }

  @Override
  public final void attachEntity(Object entity) {
    ((TorleVelGroup) entity).daoSession = daoConfig;
  }

  @Override
  public final Object getKey(Object entity) {
    TorleVelGroup torleVelGroup = (TorleVelGroup) entity;
    return torleVelGroup != null ? torleVelGroup.id : null;
  }

  public BrandOrderDao(final DaoConfig config, final DaoSession session) {
    super(config, session);
    daoConfig = session;
  }

  /**
   * Ordinals match the cursor indexes used in readEntity, with bind indexes one higher, so Amount
   * is read from column 4 and bound at index 5.
   */
  public static class Properties {
    public final static Property Id = new Property(0, long.class, "id", true, "_id");
    public final static Property BrandOrderStateId = new Property(1, int.class, "brandOrderStateId", false, "BRAND_ORDER_STATE_ID");
    public final static Property ShippingAmount = new Property(2, float.class, "shippingAmount", false, "SHIPPING_AMOUNT");
    public final static Property ProductAmount = new Property(3, float.class, "productAmount", false, "PRODUCT_AMOUNT");
    public final static Property Amount = new Property(4, float.class, "amount", false, "AMOUNT");
    public final static Property CurrencyCode = new Property(5, String.class, "currencyCode", false, "CURRENCY_CODE");
    public final static Property DeliveredAt = new Property(6, Date.class, "deliveredAt", false, "DELIVERED_AT");
    public final static Property OrderId = new Property(7, long.class, "orderId", false, "ORDER_ID");
    public final static Property BrandId = new Property(8, long.class, "brandId", false, "BRAND_ID");
    public final static Property CreatedAt = new Property(9, Date.class, "createdAt", false, "CREATED_AT");
    public final static Property UpdatedAt = new Property(10, Date.class, "updatedAt", false, "UPDATED_AT");
  }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps greenDAO's statement and delegates to the Android binding, so the raw statement
        // must be an SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
