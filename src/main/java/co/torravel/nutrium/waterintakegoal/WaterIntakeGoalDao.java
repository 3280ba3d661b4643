/*
 * Maps WaterIntakeGoal entities to and from rows of the WATER_INTAKE_GOAL SQLite table for
 * greenDAO. bindValues writes an entity into an insert or update statement in column order, and
 * the two readEntity methods build or refresh an entity from a cursor row. The key methods use the
 * id field to tell unsaved entities from stored ones. Dates are kept as epoch milliseconds, while
 * the start and end dates are Joda LocalDate values on the entity.
 */
package co.torravel.nutrium.waterintakegoal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import waterintakegoal.WaterIntakeGoal;


import org.joda.time.LocalDate;

import app.dao2.DaoSession;

import entity.BaseEntity;

/** 
 * DAO for table "WATER_INTAKE_GOAL".
*/
public final class WaterIntakeGoalDao extends AbstractDao {

    public static final String TABLENAME = "WATER_INTAKE_GOAL";

    /**
     * Properties of entity WaterIntakeGoal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the cursor column index used by readEntity and is one less than the
         * statement parameter index used in bindValues; only Id is the primary key, stored as _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WaterIntakeId = new Property(1, int.class, "waterIntakeId", false, "WATER_INTAKE_ID");
        public final static Property StartDate = new Property(2, java.util.Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(3, java.util.Date.class, "endDate", false, "END_DATE");
        public final static Property CreatedAt = new Property(4, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(5, java.util.Date.class, "updatedAt", false, "UPDATED_AT");
    };


    public WaterIntakeGoalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        WaterIntakeGoal entity = (WaterIntakeGoal) object;
        // Clearing first matters because null fields are skipped below, so their parameters bind
        // as SQL NULL instead of keeping values from an earlier entity that used this statement.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The intake level is stored as its integer code, so waterIntake must be set before
        // binding.
        stmt.bindLong(2, entity.waterIntake.code);
        // startDate is required: it is bound unconditionally as the millisecond value of its
        // java.util.Date form.
        stmt.bindLong(3, entity.startDate.toDate().getTime());
 
        LocalDate endDate = entity.endDate;
        if (endDate != null) {
            java.util.Date endDateAsDate = endDate.toDate();
            if (endDateAsDate != null) {
                stmt.bindLong(4, endDateAsDate.getTime());
            }
        }
 
        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(5, createdAt.getTime());
        }
 
        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(6, updatedAt.getTime());
        }
    }
 
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // The key is read from column 0, so rows must begin with the _id column.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    
 
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        WaterIntakeGoal entity = new WaterIntakeGoal( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.getInt(1), // waterIntakeId
            new Date(cursor.getLong(2)), // startDate
            cursor.isNull(3) ? null : new Date(cursor.getLong(3)), // endDate
            cursor.isNull(4) ? null : new Date(cursor.getLong(4)), // createdAt
            cursor.isNull(5) ? null : new Date(cursor.getLong(5)) // updatedAt
        );
        return entity;
    }
     
    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        WaterIntakeGoal entity = (WaterIntakeGoal) object;
        entity.id = cursor.isNull(0) ? null : cursor.getLong(0);
        entity.setWaterIntakeId(cursor.getInt(1));
        // The start date has no null check, matching bindValues, which always binds it.
        Date startDate = new Date(cursor.getLong(2));
        entity.startDate = new LocalDate(startDate);
        // Like the other nullable columns, a NULL end date stays null rather than being wrapped in
        // a LocalDate.
        Date endDate = cursor.isNull(3) ? null : new Date(cursor.getLong(3));
        entity.endDate = endDate == null ? null : new LocalDate(endDate);
        entity.createdAt = cursor.isNull(4) ? null : new Date(cursor.getLong(4));
        entity.updatedAt = cursor.isNull(5) ? null : new Date(cursor.getLong(5));
     }
    
    /**
     * After an insert, SQLite's row id becomes the entity's id, so later saves see a key and are
     * treated as existing rows.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((WaterIntakeGoal) entity).id = rowId;
        return rowId;
    }
    
    @Override
    public final Object getKey(Object object) {
        // Casting null succeeds, so a null argument reaches the check and yields a null key.
        BaseEntity entity = (WaterIntakeGoal) object;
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
        // The generic greenDAO statement wraps an Android SQLiteStatement here, so binding is
        // delegated to the Android-typed overload.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // An entity whose id is still null counts as not yet stored.
        return getKey(entity) != null;
    }
}
