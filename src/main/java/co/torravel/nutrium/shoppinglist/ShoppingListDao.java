/*
 * Maps rows of the SHOPPING_LIST table to and from DietEntry objects for greenDAO's AbstractDao,
 * which calls these overrides to load rows, bind insert and update statements and read keys.
 * Property ordinals fix the layout: ordinal n is read at cursor offset + n and bound at index n +
 * 1, so NumberOfWeeks (4) sits at offset + 4 and bind index 5. DietEntry's fields fill the columns
 * by position: description into NAME, startMinute and endMinute into the two item counts, quantity
 * into NUMBER_OF_WEEKS, and the three flags into RELATIONSHIPS_FETCHED, IS_SYNC and IS_DELETED.
 */
package co.torravel.nutrium.shoppinglist;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.dao.entity.DietEntry;


import app.dao2.DaoSession;

import entity.BaseEntity;

/**
 * DAO for table "SHOPPING_LIST".
*/
public final class ShoppingListDao extends AbstractDao {

    public static final String TABLENAME = "SHOPPING_LIST";

    /**
     * Properties of entity DietEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ShoppingListItemCount = new Property(2, int.class, "shoppingListItemCount", false, "SHOPPING_LIST_ITEM_COUNT");
        public final static Property ShoppingListItemCompletedCount = new Property(3, int.class, "shoppingListItemCompletedCount", false, "SHOPPING_LIST_ITEM_COMPLETED_COUNT");
        /**
         * NUMBER_OF_WEEKS is the one column this DAO reads and writes as nullable, through the
         * Integer quantity.
         */
        public final static Property NumberOfWeeks = new Property(4, Integer.class, "numberOfWeeks", false, "NUMBER_OF_WEEKS");
        public final static Property RelationshipsFetched = new Property(5, boolean.class, "relationshipsFetched", false, "RELATIONSHIPS_FETCHED");
        public final static Property IsSync = new Property(6, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property IsDeleted = new Property(7, boolean.class, "isDeleted", false, "IS_DELETED");
        public final static Property CreatedAt = new Property(8, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(9, Date.class, "updatedAt", false, "UPDATED_AT");
    };

    /**
     * Handed to each entity by attachEntity.
     */
    public DaoSession daoSession;

    public ShoppingListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        DietEntry entity = (DietEntry) object;
        entity.id = cursor.getLong(offset + 0);
        entity.description = cursor.getString(offset + 1);
        entity.startMinute = cursor.getInt(offset + 2);
        entity.endMinute = cursor.getInt(offset + 3);
        entity.quantity = cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4);
        // Booleans are stored as 0 or 1, and any non-zero value reads back as true.
        entity.enabled = cursor.getShort(offset + 5) != 0;
        entity.active = cursor.getShort(offset + 6) != 0;
        entity.repeating = cursor.getShort(offset + 7) != 0;
        // Dates are epoch milliseconds, matching the getTime() values that bindValues writes.
        entity.createdAt = new java.util.Date(cursor.getLong(offset + 8));
        entity.updatedAt = new java.util.Date(cursor.getLong(offset + 9));
     }

    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((DietEntry) entity).id = rowId;
        return rowId;
    }

    @Override
    public final void attachEntity(Object entity) {
        ((DietEntry) entity).daoSession = daoSession;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        DietEntry entity = (DietEntry) object;
        // The statement is reused, so old bindings are cleared; a null quantity then leaves slot 5
        // NULL rather than holding the previous row's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
        // description must not be null, because SQLiteStatement.bindString rejects a null value.
        stmt.bindString(2, entity.description);
        stmt.bindLong(3, entity.startMinute);
        stmt.bindLong(4, entity.endMinute);
 
        Integer quantity = entity.quantity;
        if (quantity != null) {
            stmt.bindLong(5, quantity);
        }
        // true binds 1 and false binds 0, the form that readEntity turns back with != 0.
        stmt.bindLong(6, entity.enabled ? 1L : 0L);
        stmt.bindLong(7, entity.active ? 1L : 0L);
        stmt.bindLong(8, entity.repeating ? 1L : 0L);
        // createdAt and updatedAt must be set, or getTime() throws a NullPointerException.
        stmt.bindLong(9, entity.createdAt.getTime());
        stmt.bindLong(10, entity.updatedAt.getTime());
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // The key comes from cursor column 0, whatever the offset.
        return cursor.getLong(0);
    }

    /** @inheritdoc */
    @Override
    public final Object getKey(Object entity) {
        BaseEntity baseEntity = (DietEntry) entity;
        // A null entity yields a null key, which makes hasKey false.
        return baseEntity != null ? baseEntity.id : null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Builds a fresh DietEntry through its constructor, in the same column order as the
        // in-place readEntity above.
        DietEntry entity = new DietEntry( //
            cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // description
            cursor.getInt(offset + 2), // startMinute
            cursor.getInt(offset + 3), // endMinute
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // quantity
            cursor.getShort(offset + 5) != 0, // enabled
            cursor.getShort(offset + 6) != 0, // active
            cursor.getShort(offset + 7) != 0, // repeating
            new java.util.Date(cursor.getLong(offset + 8)), // createdAt
            new java.util.Date(cursor.getLong(offset + 9)) // updatedAt
        );
        return entity;
    }
    

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps greenDAO's generic statement to the Android SQLiteStatement, so both paths share
        // one binding routine.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
