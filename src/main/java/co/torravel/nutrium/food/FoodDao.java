/*
 * A greenDAO DAO that maps Food to the FOOD table with four columns: id, translated name and two
 * dates. bindValues writes an entity into a statement by position. The readEntity overloads build
 * or refill a Food from a cursor by column index. attachEntity hands each managed food the session
 * it needs for lazy measure loading.
 */
package co.torravel.nutrium.food;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import entity.BaseEntity;

import java.util.Date;


import app.dao2.DaoSession;

public final class FoodDao extends AbstractDao {

    public static final String TABLENAME = "FOOD";
    /**
     * Properties of entity Food.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal matches its cursor column, and its bind position is the ordinal plus one.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Translated_name = new Property(1, String.class, "translated_name", false, "TRANSLATED_NAME");
        public final static Property CreatedAt = new Property(2, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public DaoSession daoSession;

    public FoodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        Food entity = (Food) o;
        // The statement is reused, so clearing it makes a null name or date bind as NULL and not
        // as the previous row's value.
        stmt.clearBindings();

        stmt.bindLong(1, entity.id);

        String translated_name = entity.translatedName;
        if (translated_name != null) {
            stmt.bindString(2, translated_name);
        }

        java.util.Date createdAt = entity.createdAt;
        if (createdAt != null) {
            // Dates are stored as epoch milliseconds. readEntity rebuilds them with new
            // Date(long), so 1000 comes back as one second after the epoch.
            stmt.bindLong(3, createdAt.getTime());
        }

        java.util.Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(4, updatedAt.getTime());
        }
    }

    @Override
    public final Object getKey(Object o) {
        BaseEntity entity = (Food) o;
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Columns are read at fixed indexes 0 to 3. So the cursor must hold the Food columns
        // first, in Properties order.
        Food entity = new Food( //
                cursor.getLong(0), // id
                cursor.isNull(1) ? null : cursor.getString(1), // translated_name
                cursor.isNull(2) ? null : new java.util.Date(cursor.getLong(2)), // createdAt
                cursor.isNull(3) ? null : new java.util.Date(cursor.getLong(3)) // updatedAt
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, Object o, int offset) {
        Food entity = (Food) o;
        entity.id = cursor.getLong(0);
        entity.translatedName = cursor.isNull(1) ? null : cursor.getString(1);
        entity.createdAt = cursor.isNull(2) ? null : new java.util.Date(cursor.getLong(2));
        entity.updatedAt = cursor.isNull(3) ? null : new java.util.Date(cursor.getLong(3));
    }

    @Override
    public final Object updateKeyAfterInsert(Object o, long rowId) {
        ((Food) o).id = rowId;
        return rowId;
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void attachEntity(Object o) {
        ((Food) o).daoSession = daoSession;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps to the Android SQLiteStatement so both bind paths share one implementation.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
