/*
 * Maps Measurement entities to and from rows of the MEASUREMENT table for greenDAO, and adds three
 * single-row lookups. The Properties ordinals fix each column's position. Reads use those
 * positions as cursor indexes, and binds use the ordinal plus one because SQLite parameters count
 * from 1. After an insert, greenDAO passes the new row id back through updateKeyAfterInsert, and
 * getKey and hasKey decide whether an entity already has a row.
 */
package co.torravel.nutrium.measurement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.torravel.nutrium.enums.MeasurementType;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.Date;


import app.dao2.DaoSession;

import utility.DateTimeUtils;


import entity.BaseEntity;

import measurement.Measurement;

public final class MeasurementDao extends AbstractDao {

    public static final String TABLENAME = "MEASUREMENT";

    /**
     * Column descriptors in table order. The first argument is the index that readEntity reads,
     * and only Id is the primary key, kept in the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");

        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");

        public final static Property Value = new Property(2, float.class, "value", false, "VALUE");

        public final static Property AppointmentId = new Property(3, Integer.class, "appointmentId", false, "APPOINTMENT_ID");

        public final static Property Date = new Property(4, Date.class, "date", false, "DATE");

        public final static Property MeasurementType = new Property(5, int.class, "measurementType", false, "MEASUREMENT_TYPE");

        public final static Property IsGoal = new Property(6, boolean.class, "isGoal", false, "IS_GOAL");

        public final static Property CreatedBy = new Property(7, int.class, "createdBy", false, "CREATED_BY");

        public final static Property IsSync = new Property(8, boolean.class, "isSync", false, "IS_SYNC");

        public final static Property CreatedAt = new Property(9, Date.class, "createdAt", false, "CREATED_AT");

        public final static Property UpdatedAt = new Property(10, Date.class, "updatedAt", false, "UPDATED_AT");

        public final static Property LikedAt = new Property(11, Date.class, "likedAt", false, "LIKED_AT");

    }

    public MeasurementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Reads the row id from column 0 and returns null when that column is NULL.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Columns 0, 1, 3 and 9 to 11 may be NULL and become null fields. Value, date, type, goal
        // flag, creator and sync flag are read without a NULL check, and the two flags are stored
        // as shorts, so any non-zero value reads as true.
        Measurement entity = new Measurement(
                cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)),
                cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1)),
                Float.valueOf(cursor.getFloat(2)),
                cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3)),
                new Date(cursor.getLong(4)),
                cursor.getInt(5),
                cursor.getShort(6) != 0,
                cursor.getInt(7),
                cursor.getShort(8) != 0,
                cursor.isNull(9) ? null : new Date(cursor.getLong(9)),
                cursor.isNull(10) ? null : new Date(cursor.getLong(10)),
                cursor.isNull(11) ? null : new Date(cursor.getLong(11))
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the
        // constructor-based readEntity above. Column 8 fills updated and column 11 fills
        // archivedDate.
        Measurement entity = (Measurement) object;
        entity.id = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
        entity.remoteId = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
        entity.value = Float.valueOf(cursor.getFloat(2));
        entity.appointmentId = cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3));
        entity.date = new Date(cursor.getLong(4));
        entity.setMeasurementTypeId(cursor.getInt(5));
        entity.goal = cursor.getShort(6) != 0;
        entity.setCreatedBy(cursor.getInt(7));
        entity.updated = cursor.getShort(8) != 0;
        entity.createdAt = cursor.isNull(9) ? null : new Date(cursor.getLong(9));
        entity.updatedAt = cursor.isNull(10) ? null : new Date(cursor.getLong(10));
        entity.archivedDate = cursor.isNull(11) ? null : new Date(cursor.getLong(11));
    }

    @Override
    public final Object updateKeyAfterInsert(Object object, long rowId) {
        Measurement entity = (Measurement) object;
        // Stores the SQLite rowid as the entity's id so that later updates and deletes reach the
        // same row. The same value is returned, boxed, as the key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public final Object getKey(Object object) {
        BaseEntity entity = (Measurement) object;
        // Returns null both for a null entity and for one that has no id yet; hasKey relies on
        // this.
        return entity != null
                ? entity.id
                : null;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        Measurement entity = (Measurement) object;
        // The statement is reused across entities. Clearing it first means any nullable field
        // skipped below binds as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long serverId = entity.remoteId;
        if (serverId != null) {
            stmt.bindLong(2, serverId);
        }
        // The float value is widened to double for binding.
        stmt.bindDouble(3, entity.value);

        Integer appointmentId = entity.appointmentId;
        if (appointmentId != null) {
            stmt.bindLong(4, appointmentId);
        }
        // The date field has no null check, so an entity with a null date throws here instead of
        // storing NULL.
        stmt.bindLong(5, entity.date.getTime());
        stmt.bindLong(6, entity.getMeasurementTypeId());
        // Booleans are stored as 1 or 0, which matches the non-zero test in readEntity.
        stmt.bindLong(7, entity.goal ? 1L : 0L);
        stmt.bindLong(8, entity.getSenderTypeId());
        stmt.bindLong(9, entity.updated ? 1L : 0L);

        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(10, createdAt.getTime());
        }

        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(11, updatedAt.getTime());
        }
        Date archivedDate = entity.archivedDate;
        if (archivedDate != null) {
            stmt.bindLong(12, archivedDate.getTime());
        }
    }

    // Most recent non-goal measurement of the type up to the end of the given day
    public Measurement findLatestByType(MeasurementType type, Date date) {
        LocalDate localDate = DateTimeUtils.toLocalDate(date);
        QueryBuilder<Measurement> builder = queryBuilder();
        // Newest date comes first. Equal dates fall back to the larger remoteId and then the
        // larger id, so the one row kept by limit(1) is deterministic.
        builder.orderDesc(
                Properties.Date,
                Properties.RemoteId,
                Properties.Id);
        builder.where(Properties.IsGoal.eq(Boolean.valueOf(false)), new WhereCondition[0]);
        builder.where(Properties.MeasurementType.eq(Integer.valueOf(type.code)), new WhereCondition[0]);
        // The bound is the end of the given date's day. For a Date at 10:00, rows from earlier
        // days and from later that same day qualify, while rows from the next day do not.
        builder.where(Properties.Date.lt(DateTimeUtils.toDate(localDate.atTime(LocalTime.MAX))), new WhereCondition[0]);
        // limit(1) stops unique() from failing on several matches. unique() returns null when
        // nothing matches.
        builder.limit(1);
        return (Measurement) builder.unique();
    }

    // Most recent non-goal measurement of the type within the given day
    public Measurement findByTypeOnDate(MeasurementType type, Date date) {
        // Both bounds come from the calendar day of date as DateTimeUtils computes it. The start
        // of the day is inclusive and the end-of-day instant is exclusive.
        Date start = DateTimeUtils.toDate(DateTimeUtils.toLocalDate(date).atStartOfDay());
        Date end = DateTimeUtils.toDate(DateTimeUtils.toLocalDate(date).atTime(LocalTime.MAX));
        QueryBuilder<Measurement> builder = queryBuilder();
        builder.orderDesc(
                Properties.Date,
                Properties.RemoteId,
                Properties.Id);
        builder.where(Properties.IsGoal.eq(Boolean.valueOf(false)), new WhereCondition[0]);
        builder.where(Properties.MeasurementType.eq(Integer.valueOf(type.code)), new WhereCondition[0]);
        // The two conditions are combined with AND, so only rows inside that one day match. With
        // the ordering above, the latest of several same-day readings is returned.
        builder.where(Properties.Date.ge(start), Properties.Date.lt(end));
        builder.limit(1);
        return (Measurement) builder.unique();
    }

    /**
     * Finds the local row that holds the given remote id. With no ordering, if several rows share
     * that id, limit(1) returns one of them in no defined order. Returns null when none match.
     */
    public Measurement findByRemoteId(long remoteId) {
        QueryBuilder<Measurement> builder = queryBuilder();
        builder.where(Properties.RemoteId.eq(Long.valueOf(remoteId)), new WhereCondition[0]);
        builder.limit(1);
        return (Measurement) builder.unique();
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps the platform statement so that both bind paths share the mapping above. The cast
        // requires the database wrapper to be backed by android.database.sqlite.SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
