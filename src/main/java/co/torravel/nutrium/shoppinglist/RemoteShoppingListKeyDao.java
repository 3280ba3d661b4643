/*
 * Maps rows of the REMOTE_SHOPPING_LIST_KEY table to and from IntakeRecord objects for greenDAO's
 * AbstractDao, which calls these overrides to load rows, bind insert and update statements and
 * read keys. Property ordinals fix the layout: ordinal n is read at cursor offset + n and bound at
 * statement index n + 1. The entity's amount and target fill PREV_PAGE and NEXT_PAGE and may be
 * null, while the id and both dates are always read and bound as plain longs.
 */
package co.torravel.nutrium.shoppinglist;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.dao.entity.IntakeRecord;


import app.dao2.DaoSession;

import entity.BaseEntity;

/**
 * DAO for table "REMOTE_SHOPPING_LIST_KEY".
*/
public final class RemoteShoppingListKeyDao extends AbstractDao {

    public static final String TABLENAME = "REMOTE_SHOPPING_LIST_KEY";

    /**
     * Properties of entity IntakeRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Column _id is the primary key, declared as a primitive long, unlike the two Integer
         * columns below that may hold NULL.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property PrevPage = new Property(1, Integer.class, "prevPage", false, "PREV_PAGE");
        public final static Property NextPage = new Property(2, Integer.class, "nextPage", false, "NEXT_PAGE");
        public final static Property CreatedAt = new Property(3, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(4, Date.class, "updatedAt", false, "UPDATED_AT");
    };

    /**
     * Kept so that attachEntity can hand the session to each entity this DAO attaches.
     */
    public DaoSession daoSession;

    public RemoteShoppingListKeyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        IntakeRecord entity = (IntakeRecord) object;
        entity.id = cursor.getLong(offset + 0);
        // A NULL in PREV_PAGE or NEXT_PAGE comes back as a null amount or target, so the Integer
        // fields keep missing apart from zero.
        entity.amount = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1);
        entity.target = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
        // Dates are stored as epoch milliseconds, the same long that bindValues writes with
        // getTime().
        entity.createdAt = new java.util.Date(cursor.getLong(offset + 3));
        entity.updatedAt = new java.util.Date(cursor.getLong(offset + 4));
     }

    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((IntakeRecord) entity).id = rowId;
        return rowId;
    }

    @Override
    public final void attachEntity(Object entity) {
        ((IntakeRecord) entity).daoSession = daoSession;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        IntakeRecord entity = (IntakeRecord) object;
        // The compiled statement is reused across rows, so bindings are cleared first; a null
        // amount or target then leaves its slot unbound, which SQLite stores as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
 
        Integer amount = entity.amount;
        if (amount != null) {
            stmt.bindLong(2, amount);
        }
 
        Integer target = entity.target;
        if (target != null) {
            stmt.bindLong(3, target);
        }
        // createdAt and updatedAt must be set before insert or update, since getTime() on a null
        // Date throws.
        stmt.bindLong(4, entity.createdAt.getTime());
        stmt.bindLong(5, entity.updatedAt.getTime());
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // The key is taken from cursor column 0; the offset argument is not used.
        return cursor.getLong(0);
    }

    /** @inheritdoc */
    @Override
    public final Object getKey(Object entity) {
        BaseEntity baseEntity = (IntakeRecord) entity;
        return baseEntity != null ? baseEntity.id : null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        IntakeRecord entity = new IntakeRecord( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // amount
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2),
            new java.util.Date(cursor.getLong(offset + 3)), // createdAt
            new java.util.Date(cursor.getLong(offset + 4)) // updatedAt
        );
        return entity;
    }
    

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // An entity counts as keyed whenever getKey returns a non-null id.
        return getKey(entity) != null;
    }
}
