/*
 * greenDAO mapper between TorleVel objects and rows of PRODUCT_BRAND_ORDER. Properties ordinals 0
 * to 7 serve as cursor indexes in both readEntity methods and, plus one, as the bindValues slots,
 * so all three must change together. unitPrice is stored in a float column: the BigDecimal is
 * narrowed on write and rebuilt from the float's decimal text on read. Dates are stored as epoch
 * milliseconds, and attachEntity gives each entity the session its getProduct needs.
 */
package co.torravel.nutrium.torlevel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;

import java.math.BigDecimal;
import java.util.Date;


/**
 * DAO for table "PRODUCT_BRAND_ORDER".
*/
public final class TorleVelDao extends AbstractDao {

    public static final String TABLENAME = "PRODUCT_BRAND_ORDER";

    /**
     * Properties of entity TorleVel.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Quantity = new Property(1, int.class, "quantity", false, "QUANTITY");
        public final static Property UnitPrice = new Property(2, float.class, "unitPrice", false, "UNIT_PRICE");
        public final static Property CurrencyCode = new Property(3, String.class, "currencyCode", false, "CURRENCY_CODE");
        public final static Property BrandOrderId = new Property(4, long.class, "brandOrderId", false, "BRAND_ORDER_ID");
        public final static Property ProductId = new Property(5, long.class, "productId", false, "PRODUCT_ID");
        public final static Property CreatedAt = new Property(6, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(7, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public Query<TorleVel> ordersQuery;

    public DaoSession session;


    public TorleVelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        TorleVel entity = (TorleVel) o;
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
        stmt.bindLong(2, entity.quantity);
        try {
            // Narrowing goes through float, so only float precision is stored. For example, 0.1 is
            // stored as the double of 0.1f, which is 0.10000000149011612. A null price is stored
            // as 0.0.
            stmt.bindDouble(3, entity.unitPrice.floatValue());
        } catch (NullPointerException e) {
            stmt.bindDouble(3, 0.0);
        }
        stmt.bindString(4, entity.currencyCode);
        stmt.bindLong(5, entity.brandOrderId);
        stmt.bindLong(6, entity.productId);
        stmt.bindLong(7, entity.createdAt.getTime());
        stmt.bindLong(8, entity.updatedAt.getTime());
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // The offset argument is ignored; the key is always read from column 0.
        return cursor.getLong(0);
    }    

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Arguments follow the Date constructor in column order 0 to 7. Float.toString gives the
        // shortest text for the float, so a stored 0.10000000149011612 reads back through getFloat
        // as 0.1f and becomes BigDecimal 0.1, while a stored 0.0 becomes 0.0 with scale 1.
        TorleVel entity = new TorleVel( //
            cursor.getLong(0), // id
            cursor.getInt(1), // quantity
            new BigDecimal(Float.toString(cursor.getFloat(2))), // unitPrice
            cursor.getString(3), // currencyCode
            cursor.getLong(4), // brandOrderId
            cursor.getLong(5), // productId
            new Date(cursor.getLong(6)), // createdAt
            new Date(cursor.getLong(7)) // updatedAt
        );
        return entity;
    }
     
    @Override
    public final void readEntity(Cursor cursor, Object o, int offset) {
        TorleVel entity = (TorleVel) o;
        entity.id = cursor.getLong(0);
        entity.quantity = cursor.getInt(1);
        // Uses the same float-to-BigDecimal conversion as the constructing readEntity, so both
        // read paths give equal prices.
        entity.unitPrice = new BigDecimal(Float.toString(cursor.getFloat(2)));
        entity.currencyCode = cursor.getString(3);
        entity.brandOrderId = cursor.getLong(4);
        entity.productId = cursor.getLong(5);
        entity.createdAt = new Date(cursor.getLong(6));
        entity.updatedAt = new Date(cursor.getLong(7));
     }
    
    /**
     * Stores the row id returned by the insert as the entity's id and returns it as the key.
     */
    @Override
    public final Object updateKeyAfterInsert(Object o, long rowId) {
        ((TorleVel) o).id = rowId;
        return rowId;
    }
    
    @Override
    public final Object getKey(Object o) {
        TorleVel entity = (TorleVel) o;
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public final void attachEntity(Object entity) {
        ((TorleVel) entity).daoSession = session;
    }
    

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps the platform statement, so this DAO works only with statements backed by an
        // Android SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
