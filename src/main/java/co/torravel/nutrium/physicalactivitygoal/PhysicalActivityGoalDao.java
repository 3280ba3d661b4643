/*
 * Maps PhysicalActivityGoal entities to and from rows of the PHYSICAL_ACTIVITY_GOAL table through
 * greenDAO's AbstractDao. Writes go through bindValues, which puts the id and four dates, as epoch
 * milliseconds, into statement slots 1 to 5. Reads go through readEntity, which rebuilds the
 * entity from cursor columns 0 to 4 in the same order. After an insert the row id is copied back
 * into the entity, and attachEntity links entities to the shared DaoSession. The column order in
 * Properties, bindValues and both readEntity methods must stay aligned.
 */
package co.torravel.nutrium.physicalactivitygoal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.dao2.DaoSession;

import entity.BaseEntity;

import app.activity2.PhysicalActivityGoal;


/**
 * DAO for table "PHYSICAL_ACTIVITY_GOAL".
 */
public final class PhysicalActivityGoalDao extends AbstractDao {

    /**
     * Table name the generated statements and queries for this DAO use.
     */
    public static final String TABLENAME = "PHYSICAL_ACTIVITY_GOAL";

    /**
     * Session handed to each entity in attachEntity.
     */
    public DaoSession daoSession;

    public PhysicalActivityGoalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Properties of entity PhysicalActivityGoal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's ordinal, which is the cursor index read back
         * in readEntity; for example, StartDate at ordinal 1 is bound to slot 2 and read from
         * column 1.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property StartDate = new Property(1, Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(2, Date.class, "endDate", false, "END_DATE");
        public final static Property CreatedAt = new Property(3, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(4, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    // Binds the entity's columns to the statement
    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        PhysicalActivityGoal entity = (PhysicalActivityGoal) o;
        // Clearing first keeps values from a previously bound entity out of slots that are skipped
        // below for null fields, so those columns are written as NULL.
        stmt.clearBindings();
        // The id is a primitive long, so it is bound every time, 0 included.
        stmt.bindLong(1, entity.id);

        Date startDate = entity.startDate;
        // Dates are stored as milliseconds since the epoch; a date of 1500 ms is written as 1500,
        // and a null date is left unbound and stored as NULL.
        if (startDate != null) {
            stmt.bindLong(2, startDate.getTime());
        }

        Date endDate = entity.endDate;
        if (endDate != null) {
            stmt.bindLong(3, endDate.getTime());
        }

        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(4, createdAt.getTime());
        }

        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(5, updatedAt.getTime());
        }
    }

    // Reads the key of the current row
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // The key comes straight from column 0, the _id column.
        return cursor.getLong(0);
    }

    // Reads a new entity from the current row
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Each date column is checked for NULL first so a stored NULL comes back as a null Date
        // rather than a date built from 0.
        PhysicalActivityGoal entity = new PhysicalActivityGoal( //
                cursor.getLong(0), // id
                cursor.isNull(1) ? null : new Date(cursor.getLong(1)), // startDate
                cursor.isNull(2) ? null : new Date(cursor.getLong(2)), // endDate
                cursor.isNull(3) ? null : new Date(cursor.getLong(3)), // createdAt
                cursor.isNull(4) ? null : new Date(cursor.getLong(4)) // updatedAt
        );
        return entity;
    }

    // Fills an existing entity from the current row
    @Override
    public final void readEntity(Cursor cursor, Object o, int offset) {
        PhysicalActivityGoal entity = (PhysicalActivityGoal) o;
        entity.id = cursor.getLong(0);
        // Fills the given entity in place, using the same column-to-field mapping as the
        // constructor above.
        entity.startDate = cursor.isNull(1) ? null : new Date(cursor.getLong(1));
        entity.endDate = cursor.isNull(2) ? null : new Date(cursor.getLong(2));
        entity.createdAt = cursor.isNull(3) ? null : new Date(cursor.getLong(3));
        entity.updatedAt = cursor.isNull(4) ? null : new Date(cursor.getLong(4));
    }

    // Stores the row id given on insert as the entity's id
    @Override
    public final Object updateKeyAfterInsert(Object o, long rowId) {
        ((PhysicalActivityGoal) o).id = rowId;
        // The row id is returned boxed as the entity's key.
        return rowId;
    }

    // Returns the entity's key, or null for no entity
    @Override
    public final Object getKey(Object o) {
        BaseEntity entity = (PhysicalActivityGoal) o;
        // Because id is a primitive, any non-null goal yields a key, even one whose id is still 0,
        // so hasKey is true for every non-null entity.
        return entity != null ? entity.id : null;
    }

    // Attaches the DAO session to the entity
    @Override
    public final void attachEntity(Object o) {
        ((PhysicalActivityGoal) o).daoSession = daoSession;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells greenDAO that instances of this entity may be changed in place, as
        // updateKeyAfterInsert and the filling readEntity do.
        return true;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // The cast requires a database whose raw statement is an Android SQLiteStatement; both
        // binding paths then share one column mapping.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // Delegates to getKey, so the result is false only for a null entity.
        return getKey(entity) != null;
    }
}
