/*
 * Maps Product objects to rows of the PRODUCT table through greenDAO, using 11 columns in the
 * order given by Properties. readEntity builds a new Product or refills an existing one from the
 * current cursor row. bindValues writes a Product into an insert or update statement, and the key
 * methods use the id column. Every read path and updateKeyAfterInsert leave describe() applied, so
 * the derived row texts match the stored id and measure. attachEntity gives each entity the
 * session that Product.getBrand needs to load its brand.
 */
package co.torravel.nutrium.product;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.math.BigDecimal;
import java.util.Date;


import app.dao2.DaoSession;

import entity.BaseEntity;

public final class ProductDao extends AbstractDao {

    public DaoSession daoSession;

    public static final String TABLENAME = "PRODUCT";

    public static class Properties {
        public final static Property Id = new Property(0, Long.TYPE, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Price is stored as a float column, not as BigDecimal. Reads convert it back through
         * Float.toString, so a stored 1.1f comes back as BigDecimal 1.1 rather than the float's
         * long binary expansion.
         */
        public final static Property Price = new Property(2, Float.TYPE, "price", false, "PRICE");
        public final static Property CurrencyCode = new Property(3, String.class, "currencyCode", false, "CURRENCY_CODE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Image300Url = new Property(6, String.class, "image300Url", false, "IMAGE300_URL");
        public final static Property Commercial_measure = new Property(7, String.class, "commercial_measure", false, "COMMERCIAL_MEASURE");
        public final static Property BrandId = new Property(8, Long.TYPE, "brandId", false, "BRAND_ID");
        public final static Property CreatedAt = new Property(9, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(10, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public ProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Reads the values from current cursor position. Makes no checks on types or ranges of values or any consistency checks! */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Columns are read at the fixed indices 0 to 10 from Properties, and the dates are epoch
        // milliseconds. The Product constructor runs describe() itself, so no separate call is
        // needed here.
        Product product = new Product(
                cursor.getLong(0),
                cursor.getString(1),
                new BigDecimal(Float.toString(cursor.getFloat(2))),
                cursor.getString(3),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.isNull(5) ? null : cursor.getString(5),
                cursor.isNull(6) ? null : cursor.getString(6),
                cursor.isNull(7) ? null : cursor.getString(7),
                cursor.getLong(8),
                new Date(cursor.getLong(9)),
                new Date(cursor.getLong(10))
        );
        return product;
    }

    /** Fills the entity in the assigned object with values from the current cursor position. Makes no checks on types or ranges of values or any consistency checks! */
    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        Product t = (Product) entity;
        t.id = cursor.getLong(0);
        t.name = cursor.getString(1);
        t.price = new BigDecimal(Float.toString(cursor.getFloat(2)));
        t.currencyCode = cursor.getString(3);
        t.description = cursor.isNull(4) ? null : cursor.getString(4);
        t.imageUrl = cursor.isNull(5) ? null : cursor.getString(5);
        t.image300Url = cursor.isNull(6) ? null : cursor.getString(6);
        t.commercialMeasure = cursor.isNull(7) ? null : cursor.getString(7);
        t.brandId = cursor.getLong(8);
        t.createdAt = new Date(cursor.getLong(9));
        t.updatedAt = new Date(cursor.getLong(10));
        // Fields were overwritten one by one, so describe() must run last to recompute sku,
        // subtitle, amount and unit from the new row. Without it they keep the previous row's
        // values.
        t.describe();
    }

    /**
     * The SQLite row id becomes the entity id. describe() reruns because sku is derived from id.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((Product) entity).id = rowId;
        ((Product) entity).describe();
        return rowId;
    }

    /**
     * This gives the entity the session that Product.getBrand checks before loading the brand;
     * without it, getBrand throws DaoException.
     */
    @Override
    public final void attachEntity(Object entity) {
        ((Product) entity).daoSession = daoSession;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        Product entity = (Product) o;
        // Clearing comes first because the optional columns below are bound only when non-null. A
        // skipped slot then binds as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // Bind indices are 1-based, one above the Properties ordinals; for example, Id is ordinal
        // 0 and bind index 1.
        stmt.bindLong(1, entity.id);
        // name and currencyCode are bound unconditionally, so they must be non-null, because
        // bindString does not accept null.
        stmt.bindString(2, entity.name);

        // A null price ends in the catch and is stored as 0. A non-null price is narrowed to
        // float, so 19.99 is stored as the nearest float.
        try {
            stmt.bindDouble(3, entity.price.floatValue());
        } catch (NullPointerException e) {
            stmt.bindDouble(3, 0);
        }
        stmt.bindString(4, entity.currencyCode);

        String description = entity.description;
        if (description != null) {
            stmt.bindString(5, description);
        }

        String imageUrl = entity.imageUrl;
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }

        String image300Url = entity.image300Url;
        if (image300Url != null) {
            stmt.bindString(7, image300Url);
        }

        String commercialMeasure = entity.commercialMeasure;
        if (commercialMeasure != null) {
            stmt.bindString(8, commercialMeasure);
        }
        stmt.bindLong(9, entity.brandId);
        // createdAt and updatedAt must both be set, because they are stored as epoch milliseconds
        // from getTime().
        stmt.bindLong(10, entity.createdAt.getTime());
        stmt.bindLong(11, entity.updatedAt.getTime());
    }

    @Override
    public final Object getKey(Object o) {
        // A null argument gives a null key, while a non-Product argument fails the cast.
        BaseEntity entity = (Product) o;
        return entity != null ? entity.id : null;
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * This greenDAO wrapper overload unwraps the Android statement and reuses the SQLiteStatement
     * version above.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    /**
     * An entity counts as keyed once its id is non-null, which updateKeyAfterInsert ensures after
     * an insert.
     */
    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
