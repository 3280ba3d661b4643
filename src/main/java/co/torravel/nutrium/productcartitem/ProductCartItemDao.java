/*
 * greenDAO mapper between ProductCartItem objects and rows of PRODUCT_CART_ITEM. Column positions
 * are fixed: Properties ordinals 0 to 4 are the cursor indexes read by readEntity and, plus one,
 * the statement slots filled by bindValues. A new column must therefore be added in the same
 * position in all three. Dates are stored as epoch milliseconds. attachEntity hands the session to
 * each entity so its getProduct can load lazily.
 */
package co.torravel.nutrium.productcartitem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;

import java.util.Date;


/**
 * DAO for table "PRODUCT_CART_ITEM".
*/
public final class ProductCartItemDao extends AbstractDao {

    public static final String TABLENAME = "PRODUCT_CART_ITEM";

    /**
     * Properties of entity ProductCartItem.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Quantity = new Property(1, int.class, "quantity", false, "QUANTITY");
        public final static Property ProductId = new Property(2, long.class, "productId", false, "PRODUCT_ID");
        public final static Property CreatedAt = new Property(3, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(4, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public DaoSession session;


    public ProductCartItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        ProductCartItem entity = (ProductCartItem) o;
        // Clearing first means an entity without an id leaves slot 1 NULL rather than holding a
        // value from a previously bound row.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.quantity);
        stmt.bindLong(3, entity.productId);
        // createdAt and updatedAt must be non-null here, since each is stored as milliseconds
        // since the epoch.
        stmt.bindLong(4, entity.createdAt.getTime());
        stmt.bindLong(5, entity.updatedAt.getTime());
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // The offset argument is ignored; the key is always read from column 0.
        return cursor.getLong(0);
    }    

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        Long id = cursor.getLong(0);
        int quantity = cursor.getInt(1);
        long productId = cursor.getLong(2);
        Date createdAt = new Date(cursor.getLong(3));
        // the constructor uses createdAt for both dates, so the stored updatedAt is set afterwards
        ProductCartItem entity = new ProductCartItem(id, quantity, productId, createdAt);
        entity.updatedAt = new Date(cursor.getLong(4));
        return entity;
    }
     
    @Override
    public final void readEntity(Cursor cursor, Object o, int offset) {
        ProductCartItem entity = (ProductCartItem) o;
        // Like the constructor path, this path keeps the stored updatedAt.
        entity.id = cursor.getLong(0);
        entity.quantity = cursor.getInt(1);
        entity.productId = cursor.getLong(2);
        entity.createdAt = new Date(cursor.getLong(3));
        entity.updatedAt = new Date(cursor.getLong(4));
     }
    
    /**
     * Stores the row id returned by the insert as the entity's id and returns it as the key.
     */
    @Override
    public final Object updateKeyAfterInsert(Object o, long rowId) {
        ((ProductCartItem) o).id = rowId;
        return rowId;
    }
    
    @Override
    public final Object getKey(Object o) {
        ProductCartItem entity = (ProductCartItem) o;
        // A null entity has no key, which hasKey then reports as false.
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
        ((ProductCartItem) entity).daoSession = session;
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
