/*
 * Maps WaterIntakeLogEntity records to and from rows of the WATER_INTAKE_LOG SQLite table for
 * greenDAO. bindValues writes an entity into an insert or update statement, and the two readEntity
 * methods build or refresh an entity from a cursor row. The key methods treat a null local id as
 * an unsaved entity. Besides the local _id, a log may carry a server-side remote id, which
 * findByRemoteId uses to look up a single row.
 */
package co.torravel.nutrium.waterintakelog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import entity.WaterIntakeLogEntity;


import app.dao2.DaoSession;

import entity.BaseEntity;

/** 
 * DAO for table "WATER_INTAKE_LOG".
*/
public final class WaterIntakeLogDao extends AbstractDao {

    public static final String TABLENAME = "WATER_INTAKE_LOG";

    /**
     * Properties of entity WaterIntakeLogEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals are cursor column indexes; bindValues uses ordinal plus one, so Uuid at ordinal
         * 8 binds to parameter 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property QuantityInMilliliters = new Property(2, float.class, "quantityInMilliliters", false, "QUANTITY_IN_MILLILITERS");
        public final static Property Date = new Property(3, java.util.Date.class, "date", false, "DATE");
        public final static Property IsSync = new Property(4, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property IsDeleted = new Property(5, boolean.class, "isDeleted", false, "IS_DELETED");
        public final static Property CreatedAt = new Property(6, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(7, java.util.Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property Uuid = new Property(8, String.class, "uuid", false, "UUID");
    };


    public WaterIntakeLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        WaterIntakeLogEntity entity = (WaterIntakeLogEntity) object;
        // Needed because nullable fields below are skipped when null, leaving them SQL NULL rather
        // than a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null remoteId is stored as NULL, which an equality query such as findByRemoteId never
        // matches.
        Long remoteId = entity.remoteId;
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
        // The float quantity is widened to double for SQLite and read back with getFloat, so
        // 250.0f round-trips as 250.0.
        stmt.bindDouble(3, entity.quantityInMilliliters);
        // date is required and bound without a null check, as epoch milliseconds.
        stmt.bindLong(4, entity.date.getTime());
        // Booleans are stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(5, entity.isSync ? 1L: 0L);
        stmt.bindLong(6, entity.isDeleted ? 1L: 0L);
 
        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(7, createdAt.getTime());
        }
 
        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(8, updatedAt.getTime());
        }
 
        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(9, uuid);
        }
    }
 
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // The key comes from column 0, the _id column.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    
 
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        WaterIntakeLogEntity entity = new WaterIntakeLogEntity( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getLong(1), // remoteId
            cursor.getFloat(2), // quantityInMilliliters
            new Date(cursor.getLong(3)), // date
            cursor.getShort(4) != 0, // isSync
            cursor.getShort(5) != 0, // isDeleted
            cursor.isNull(6) ? null : new Date(cursor.getLong(6)), // createdAt
            cursor.isNull(7) ? null : new Date(cursor.getLong(7)), // updatedAt
            cursor.isNull(8) ? null : cursor.getString(8) // uuid
        );
        return entity;
    }
     
    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        WaterIntakeLogEntity entity = (WaterIntakeLogEntity) object;
        entity.id = cursor.isNull(0) ? null : cursor.getLong(0);
        entity.remoteId = cursor.isNull(1) ? null : cursor.getLong(1);
        entity.quantityInMilliliters = cursor.getFloat(2);
        // Unlike the other date columns, date is read without a null check, mirroring bindValues,
        // which always binds it.
        entity.date = new Date(cursor.getLong(3));
        entity.isSync = cursor.getShort(4) != 0;
        entity.isDeleted = cursor.getShort(5) != 0;
        entity.createdAt = cursor.isNull(6) ? null : new Date(cursor.getLong(6));
        entity.updatedAt = cursor.isNull(7) ? null : new Date(cursor.getLong(7));
        entity.uuid = cursor.isNull(8) ? null : cursor.getString(8);
     }
    
    /**
     * The new SQLite row id becomes the entity's local id; remoteId is left untouched.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((WaterIntakeLogEntity) entity).id = rowId;
        return rowId;
    }

    public final WaterIntakeLogEntity findByRemoteId(long remoteId) {
        Query query;
        // Only building the query holds the DAO's lock; executing it runs outside the lock.
        synchronized (this) {
            QueryBuilder queryBuilder = queryBuilder();
            queryBuilder.where(Properties.RemoteId.eq(remoteId));
            query = queryBuilder.build();
        }
        // unique() returns null when no row has this remoteId; greenDAO throws if more than one
        // does.
        return (WaterIntakeLogEntity) query.unique();
    }
    
    @Override
    public final Object getKey(Object object) {
        // Casting null yields null, so a null argument gives a null key.
        BaseEntity entity = (WaterIntakeLogEntity) object;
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
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps the greenDAO statement to the Android SQLiteStatement and reuses the binding
        // above.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // A null local id marks the entity as not yet inserted.
        return getKey(entity) != null;
    }
}
