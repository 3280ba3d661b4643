/*
 * Maps rows of the ORDER table to BrandOrderWithItems entities and back through greenDAO. There
 * are ten columns; each Properties ordinal equals its cursor column index, and its bind position
 * is one higher. Amounts are stored as floats and read back as BigDecimal, dates as epoch
 * milliseconds, and the flag as 0 or 1. queryOrders builds a joined, date-filtered query that
 * returns the newest orders first.
 */
package co.torravel.nutrium.order;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.torlevel.TorleVelGroup;

import brand.Brand;

import co.torravel.nutrium.brand.BrandDao;
import co.torravel.nutrium.brandorder.BrandOrderDao;
import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.product.ProductDao;
import co.torravel.nutrium.torlevel.TorleVel;
import co.torravel.nutrium.torlevel.TorleVelDao;

import entity.BaseEntity;

import app.dao2.DaoSession;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;


import app.order.BrandOrderWithItems;

/**
 * DAO for table "ORDER".
*/
public final class OrderDao extends AbstractDao {

    public static final String TABLENAME = "ORDER";

    /**
     * Kept so that attachEntity can give it to each entity.
     */
    public DaoSession daoSession;

    /**
     * Properties of entity BrandOrderWithItems.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor column index; bindValues uses ordinal + 1 because SQLite bind
         * indexes start at 1.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property ShippingAmount = new Property(1, float.class, "shippingAmount", false, "SHIPPING_AMOUNT");
        public final static Property ProductAmount = new Property(2, float.class, "productAmount", false, "PRODUCT_AMOUNT");
        public final static Property Amount = new Property(3, float.class, "amount", false, "AMOUNT");
        public final static Property CurrencyCode = new Property(4, String.class, "currencyCode", false, "CURRENCY_CODE");
        public final static Property ProcessingInThisSession = new Property(5, boolean.class, "processingInThisSession", false, "PROCESSING_IN_THIS_SESSION");
        public final static Property ShippingAddressId = new Property(6, long.class, "shippingAddressId", false, "SHIPPING_ADDRESS_ID");
        public final static Property BillingAddressId = new Property(7, long.class, "billingAddressId", false, "BILLING_ADDRESS_ID");
        public final static Property CreatedAt = new Property(8, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(9, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public OrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final Object getKey(Object entity) {
        BaseEntity obj = (BrandOrderWithItems) entity;
        // A null entity yields a null key, which hasKey reports as having no key.
        return obj != null ? obj.id : null;
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    @Override
    public final void readEntity(Cursor cursor, Object o, int offset) {
        BrandOrderWithItems entity = (BrandOrderWithItems) o;
        entity.id = cursor.getLong(0);
        // Going through Float.toString keeps the float's short decimal form: a stored 0.1f becomes
        // BigDecimal 0.1, while new BigDecimal(double) would give 0.100000001490116119384765625.
        entity.price = new BigDecimal(Float.toString(cursor.getFloat(1)));
        entity.cost = new BigDecimal(Float.toString(cursor.getFloat(2)));
        entity.total = new BigDecimal(Float.toString(cursor.getFloat(3)));
        entity.note = cursor.getString(4);
        // Any nonzero stored value reads as true.
        entity.dirty = cursor.getShort(5) != 0;
        entity.brandId = cursor.getLong(6);
        entity.secondaryBrandId = cursor.getLong(7);
        // Timestamps are milliseconds since the epoch, the same form bindValues writes.
        entity.createdAt = new Date(cursor.getLong(8));
        entity.updatedAt = new Date(cursor.getLong(9));
     }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        BrandOrderWithItems entity = new BrandOrderWithItems(
            cursor.getLong(0),
            new BigDecimal(Float.toString(cursor.getFloat(1))),
            new BigDecimal(Float.toString(cursor.getFloat(2))),
            new BigDecimal(Float.toString(cursor.getFloat(3))),
            cursor.getString(4),
            cursor.getLong(6),
            cursor.getLong(7),
            new Date(cursor.getLong(8)),
            new Date(cursor.getLong(9))
        );
        return entity;
    }

    /**
     * After an insert, the SQLite row id becomes the entity's id and is returned as its key.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((BrandOrderWithItems) entity).id = rowId;
        return rowId;
    }

    public final List<BrandOrderWithItems> queryOrders(Date from, Date to, Integer limit) {
        QueryBuilder queryBuilder = queryBuilder();
        // joins orders through brand orders and their products down to the brands
        queryBuilder.join(queryBuilder.join(queryBuilder.join(queryBuilder.join(Properties.Id, TorleVelGroup.class, BrandOrderDao.Properties.OrderId),
                BrandOrderDao.Properties.Id, TorleVel.class, TorleVelDao.Properties.BrandOrderId),
                TorleVelDao.Properties.ProductId, Product.class, ProductDao.Properties.Id),
                ProductDao.Properties.BrandId, Brand.class, BrandDao.Properties.Id);
        // Each non-null bound adds one condition, and the conditions are combined with AND; a null
        // bound adds none.
        if (to != null) {
            WhereCondition condition = Properties.CreatedAt.gt(to);
            WhereCondition[] moreConditions = new WhereCondition[0];
            queryBuilder.where(condition, moreConditions);
        }
        if (from != null) {
            WhereCondition condition = Properties.CreatedAt.lt(from);
            WhereCondition[] moreConditions = new WhereCondition[0];
            queryBuilder.where(condition, moreConditions);
        }
        if (limit != null) {
            // The limit applies after the descending sort, so it keeps the most recent orders.
            queryBuilder.limit(limit);
        }
        queryBuilder.orderDesc(Properties.CreatedAt);
        // The joins give one row per matching product, so distinct collapses an order that has
        // several products into a single row.
        queryBuilder.distinct();
        return queryBuilder.build().list();
    }

    /**
     * Gives the entity this DAO's session.
     */
    @Override
    public final void attachEntity(Object entity) {
        ((BrandOrderWithItems) entity).daoSession = daoSession;
    }

    @Override
    public final void bindValues(SQLiteStatement statement, Object o) {
        BrandOrderWithItems entity = (BrandOrderWithItems) o;
        // Clears any values left from the previous row, because the statement is reused across
        // rows.
        statement.clearBindings();
        statement.bindLong(1, entity.id);
        try {
            // A null amount throws NullPointerException at floatValue and is stored as 0.0; a set
            // amount is first narrowed to float precision.
            statement.bindDouble(2, entity.price.floatValue());
        } catch (NullPointerException e) {
            statement.bindDouble(2, 0.0);
        }
        try {
            statement.bindDouble(3, entity.cost.floatValue());
        } catch (NullPointerException e) {
            statement.bindDouble(3, 0.0);
        }
        try {
            statement.bindDouble(4, entity.total.floatValue());
        } catch (NullPointerException e) {
            statement.bindDouble(4, 0.0);
        }
        statement.bindString(5, entity.note);
        // Stored as 1 or 0, matching the nonzero test in readEntity.
        statement.bindLong(6, entity.dirty ? 1L : 0L);
        statement.bindLong(7, entity.brandId);
        statement.bindLong(8, entity.secondaryBrandId);
        // Dates are written as milliseconds since the epoch, the form readEntity reads back.
        statement.bindLong(9, entity.createdAt.getTime());
        statement.bindLong(10, entity.updatedAt.getTime());
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing entity in place through
        // readEntity(cursor, entity, offset).
        return true;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps greenDAO's wrapper to the platform statement, so a single binding routine serves
        // both paths.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
