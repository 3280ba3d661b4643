package co.torravel.nutrium.measurement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.torravel.nutrium.enums.MeasurementType;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.Date;

import km.AbstractDao;
import km.Property;

import nm.QueryBuilder;
import nm.WhereCondition;

import app.dao2.DaoSession;

import utility.DateTimeUtils;

import mm.DaoConfig;

import wc.BaseEntity;

import measurement.Measurement;

/**
 * Maps Measurement entities to the MEASUREMENT table; column positions in Properties, the cursor
 * reads and the statement binds must agree.
 */
public final class MeasurementDao extends AbstractDao {

    public static final String TABLENAME = "MEASUREMENT";

    /**
     * Ordinal of each Property is its cursor column index; statement bind positions are ordinal
     * plus one.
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
    public final void w() {
    }

    /**
     * Reads the primary key from column 0, or null for a row without one.
     */
    @Override
    public final Object F(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * Builds a new Measurement from a row; DATE, MEASUREMENT_TYPE, IS_GOAL, CREATED_BY and IS_SYNC
     * are read without null checks, so a null there becomes 0, false or the epoch.
     */
    @Override
    public final Object D(Cursor cursor) {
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

    /**
     * Overwrites every field of an existing entity from the row, in the same column order as the
     * constructor read above.
     */
    @Override
    public final void E(Cursor cursor, Object object) {
        Measurement entity = (Measurement) object;
        entity.id = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
        entity.remoteId = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
        entity.value = Float.valueOf(cursor.getFloat(2));
        entity.appointmentId = cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3));
        entity.date = new Date(cursor.getLong(4));
        entity.setMeasurementTypeId(cursor.getInt(5));
        entity.goal = cursor.getShort(6) != 0;
        entity.setCreatedBy(cursor.getInt(7));
        // IS_SYNC is stored in the field named updated.
        entity.updated = cursor.getShort(8) != 0;
        entity.createdAt = cursor.isNull(9) ? null : new Date(cursor.getLong(9));
        entity.updatedAt = cursor.isNull(10) ? null : new Date(cursor.getLong(10));
        // LIKED_AT is stored in archivedDate.
        entity.archivedDate = cursor.isNull(11) ? null : new Date(cursor.getLong(11));
    }

    /**
     * Copies the row id assigned on insert back into the entity and returns it as the key.
     */
    @Override
    public final Object K(Object object, long rowId) {
        Measurement entity = (Measurement) object;
        entity.id = rowId;
        return rowId;
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public final Object o(Object object) {
        BaseEntity entity = (Measurement) object;
        return entity != null
                ? entity.id
                : null;
    }

    /**
     * Binds an entity for insert or update; bind indexes are 1-based, so column 0 binds at 1.
     */
    @Override
    public final void d(SQLiteStatement stmt, Object object) {
        Measurement entity = (Measurement) object;
        // Clearing first makes every skipped nullable field bind as NULL rather than keep a value
        // from the previous entity.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long serverId = entity.remoteId;
        if (serverId != null) {
            stmt.bindLong(2, serverId);
        }
        stmt.bindDouble(3, entity.value);

        Integer appointmentId = entity.appointmentId;
        if (appointmentId != null) {
            stmt.bindLong(4, appointmentId);
        }
        // date is dereferenced unchecked, so an entity with a null date throws here.
        stmt.bindLong(5, entity.date.getTime());
        stmt.bindLong(6, entity.getMeasurementTypeId());
        stmt.bindLong(7, entity.goal ? 1L : 0L);
        // CREATED_BY is written from getSenderTypeId but read back through setCreatedBy.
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
        QueryBuilder<Measurement> builder = new QueryBuilder<>(this);
        // Sorting by Date, then RemoteId, then Id descending picks a fixed winner when several
        // measurements share a timestamp.
        builder.m(" DESC",
                Properties.Date,
                Properties.RemoteId,
                Properties.Id);
        builder.a.a(Properties.IsGoal.a(Boolean.valueOf(false)), new WhereCondition[0]);
        builder.a.a(Properties.MeasurementType.a(Integer.valueOf(type.code)), new WhereCondition[0]);
        // LocalTime.MAX makes the bound the last instant of the given day, so later measurements
        // that same day still count.
        builder.a.a(Properties.Date.f(DateTimeUtils.toDate(localDate.l(LocalTime.MAX))), new WhereCondition[0]);
        // Limit 1 with the descending order returns only the newest match, or null when none
        // exists.
        builder.j(1);
        return (Measurement) builder.o();
    }

    // Most recent non-goal measurement of the type within the given day
    public Measurement findByTypeOnDate(MeasurementType type, Date date) {
        // Start and end are derived from the same local date, so the range covers exactly that
        // calendar day.
        Date start = DateTimeUtils.toDate(DateTimeUtils.toLocalDate(date).atStartOfDay());
        Date end = DateTimeUtils.toDate(DateTimeUtils.toLocalDate(date).l(LocalTime.MAX));
        QueryBuilder<Measurement> builder = new QueryBuilder<>(this);
        builder.m(" DESC",
                Properties.Date,
                Properties.RemoteId,
                Properties.Id);
        builder.a.a(Properties.IsGoal.a(Boolean.valueOf(false)), new WhereCondition[0]);
        builder.a.a(Properties.MeasurementType.a(Integer.valueOf(type.code)), new WhereCondition[0]);
        // Both conditions are combined with AND, giving a start-to-end range on DATE.
        builder.a.a(Properties.Date.b(start), Properties.Date.f(end));
        builder.j(1);
        return (Measurement) builder.o();
    }

    /**
     * Returns null when no row has this remote id; with duplicates, an arbitrary one is returned.
     */
    public Measurement findByRemoteId(long remoteId) {
        QueryBuilder<Measurement> builder = new QueryBuilder<>(this);
        builder.a.a(Properties.RemoteId.a(Long.valueOf(remoteId)), new WhereCondition[0]);
        builder.j(1);
        return (Measurement) builder.o();
    }

}
