/*
 * Persists PhysicalActivityLog entities in the PHYSICAL_ACTIVITY_LOG table with greenDAO,
 * converting sixteen fields to statement slots 1 to 16 and back from cursor columns 0 to 15.
 * bindValues writes nullable fields only when they are set, booleans as 1 or 0 and dates as epoch
 * milliseconds; both readEntity methods reverse that mapping. Three lookups build a query on the
 * DAO's QueryBuilder while holding a lock on the DAO, then run it after releasing the lock: all
 * unsynced logs, one log by remote id and one log by uuid. Column positions in Properties,
 * bindValues and readEntity must stay in step.
 */
package co.torravel.nutrium.physicalactivitylog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import activitylog.PhysicalActivityLog;

import app.dao2.DaoSession;

import entity.BaseEntity;


/**
 * Persistence of physical activity logs
 */
public final class PhysicalActivityLogDao extends AbstractDao {

    /**
     * Table name the generated statements and the queries below use.
     */
    public static final String TABLENAME = "PHYSICAL_ACTIVITY_LOG";

    /**
     * Session handed to each entity in attachEntity.
     */
    public DaoSession daoSession;

    public PhysicalActivityLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Properties of entity PhysicalActivityLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is a boxed Long, so a log that has not been inserted can carry a null key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Steps = new Property(2, Integer.class, "steps", false, "STEPS");
        public final static Property DistanceInMeters = new Property(3, Integer.class, "distanceInMeters", false,
            "DISTANCE_IN_METERS");
        /**
         * Duration is a primitive int, unlike the other counts, so its column is never written as
         * NULL.
         */
        public final static Property DurationInMinutes = new Property(4, int.class, "durationInMinutes", false,
            "DURATION_IN_MINUTES");
        public final static Property EnergyInKiloCalories = new Property(5, Integer.class, "energyInKiloCalories", false,
            "ENERGY_IN_KILO_CALORIES");
        public final static Property Date = new Property(6, Date.class, "date", false, "DATE");
        public final static Property IsSync = new Property(7, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property IsDeleted = new Property(8, boolean.class, "isDeleted", false, "IS_DELETED");
        public final static Property Uuid = new Property(9, String.class, "uuid", false, "UUID");
        public final static Property CreatedAt = new Property(10, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(11, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property LikedAt = new Property(12, Date.class, "likedAt", false, "LIKED_AT");
        public final static Property Alias = new Property(13, String.class, "alias", false, "ALIAS");
        public final static Property IsAutomaticLog = new Property(14, boolean.class, "isAutomaticLog", false,
            "IS_AUTOMATIC_LOG");
        public final static Property PhysicalActivityId = new Property(15, Long.class, "physicalActivityId", false,
            "PHYSICAL_ACTIVITY_ID");
    }

    // Binds the entity's columns to the statement
    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        PhysicalActivityLog entity = (PhysicalActivityLog) o;
        // Clearing first stops values from a previously bound entity from staying in slots skipped
        // below for null fields.
        stmt.clearBindings();

        Long id = entity.id;
        // A null id is left unbound, so slot 1 stays NULL, and hasKey reports no key for such an
        // entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long remoteId = entity.remoteId;
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }

        Integer steps = entity.steps;
        if (steps != null) {
            stmt.bindLong(3, steps);
        }

        Integer distanceInMeters = entity.distanceMeters;
        if (distanceInMeters != null) {
            stmt.bindLong(4, distanceInMeters);
        }
        // Bound without a check because durationMinutes is a primitive; a 0 is stored as 0.
        stmt.bindLong(5, entity.durationMinutes);

        Integer energyInKiloCalories = entity.energyKcal;
        if (energyInKiloCalories != null) {
            stmt.bindLong(6, energyInKiloCalories);
        }
        // date, createdAt and updatedAt are bound without null checks, so all three must be set
        // before the entity is written, or getTime throws a NullPointerException.
        stmt.bindLong(7, entity.date.getTime());
        // Booleans become 1 or 0: fromServer true goes into slot 8, the IS_SYNC column, as 1, and
        // pendingSync goes into slot 9, the IS_DELETED column.
        stmt.bindLong(8, entity.fromServer ? 1L : 0L);
        stmt.bindLong(9, entity.pendingSync ? 1L : 0L);

        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(10, uuid);
        }
        stmt.bindLong(11, entity.createdAt.getTime());
        stmt.bindLong(12, entity.updatedAt.getTime());

        // lastSyncDate is written to slot 13, the LIKED_AT column, as epoch milliseconds, or left
        // NULL.
        Date likedAt = entity.lastSyncDate;
        if (likedAt != null) {
            stmt.bindLong(13, likedAt.getTime());
        }

        String alias = entity.alias;
        if (alias != null) {
            stmt.bindString(14, alias);
        }
        // automatic is stored as 1 or 0 in slot 15, the IS_AUTOMATIC_LOG column.
        stmt.bindLong(15, entity.automatic ? 1L : 0L);

        Long physicalActivityId = entity.activityId;
        if (physicalActivityId != null) {
            stmt.bindLong(16, physicalActivityId);
        }
    }

    // Reads the key of the current row
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // A NULL key column is returned as null rather than 0.
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    // Reads a new entity from the current row
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow column order; boolean columns are read as shorts and
        // any non-zero value counts as true, so a stored 1 becomes true.
        PhysicalActivityLog entity = new PhysicalActivityLog( //
                cursor.isNull(0) ? null : cursor.getLong(0), // id
                cursor.isNull(1) ? null : cursor.getLong(1), // remoteId
                cursor.isNull(2) ? null : cursor.getInt(2), // steps
                cursor.isNull(3) ? null : cursor.getInt(3), // distanceInMeters
                cursor.getInt(4), // durationInMinutes
                cursor.isNull(5) ? null : cursor.getInt(5), // energyInKiloCalories
                new Date(cursor.getLong(6)), // date
                cursor.getShort(7) != 0, // isSync
                cursor.getShort(8) != 0, // isDeleted
                cursor.isNull(9) ? null : cursor.getString(9), // uuid
                new Date(cursor.getLong(10)), // createdAt
                new Date(cursor.getLong(11)), // updatedAt
                cursor.isNull(12) ? null : new Date(cursor.getLong(12)), // likedAt
                cursor.isNull(13) ? null : cursor.getString(13), // alias
                cursor.getShort(14) != 0, // isAutomaticLog
                cursor.isNull(15) ? null : cursor.getLong(15) // physicalActivityId
        );
        return entity;
    }

    // Fills an existing entity from the current row
    @Override
    public final void readEntity(Cursor cursor, Object o, int offset) {
        PhysicalActivityLog entity = (PhysicalActivityLog) o;
        // Fills an existing entity in place using the same mapping as the constructor, so a reused
        // object matches a freshly read one.
        entity.id = cursor.isNull(0) ? null : cursor.getLong(0);
        entity.remoteId = cursor.isNull(1) ? null : cursor.getLong(1);
        entity.steps = cursor.isNull(2) ? null : cursor.getInt(2);
        entity.distanceMeters = cursor.isNull(3) ? null : cursor.getInt(3);
        entity.durationMinutes = cursor.getInt(4);
        entity.energyKcal = cursor.isNull(5) ? null : cursor.getInt(5);
        // DATE, CREATED_AT and UPDATED_AT are read without NULL checks, matching bindValues, which
        // always writes them.
        entity.date = new Date(cursor.getLong(6));
        // The IS_SYNC and IS_DELETED columns are read back into fromServer and pendingSync, the
        // fields bindValues wrote them from.
        entity.fromServer = cursor.getShort(7) != 0;
        entity.pendingSync = cursor.getShort(8) != 0;
        entity.uuid = cursor.isNull(9) ? null : cursor.getString(9);
        entity.createdAt = new Date(cursor.getLong(10));
        entity.updatedAt = new Date(cursor.getLong(11));
        // The LIKED_AT column is read back into lastSyncDate, with NULL giving null.
        entity.lastSyncDate = cursor.isNull(12) ? null : new Date(cursor.getLong(12));
        entity.alias = cursor.isNull(13) ? null : cursor.getString(13);
        entity.automatic = cursor.getShort(14) != 0;
        entity.activityId = cursor.isNull(15) ? null : cursor.getLong(15);
    }

    // Stores the row id given on insert as the entity's id
    @Override
    public final Object updateKeyAfterInsert(Object o, long rowId) {
        ((PhysicalActivityLog) o).id = rowId;
        // The row id is returned boxed as the entity's key.
        return rowId;
    }

    // Returns the entity's key, or null for no entity
    @Override
    public final Object getKey(Object o) {
        BaseEntity entity = (PhysicalActivityLog) o;
        // Returns the boxed id as stored, so a log not yet inserted gives null.
        return entity != null ? entity.id : null;
    }

    /**
     * Loads all logs that are not yet synced.
     */
    public final List<PhysicalActivityLog> loadAllUnsynced() {
        Query query;
        // Only building the query runs under the lock on this DAO; the query is run after the lock
        // is released.
        synchronized (this) {
            QueryBuilder builder = queryBuilder();
            // Matches rows whose IS_SYNC column is 0, which bindValues writes from fromServer.
            builder.where(Properties.IsSync.eq(Boolean.FALSE));
            query = builder.build();
        }
        // Returns an empty list when every row has IS_SYNC set.
        return query.list();
    }

    /**
     * Finds the log with the given remote id.
     */
    public final PhysicalActivityLog findByRemoteId(long remoteId) {
        Query query;
        synchronized (this) {
            QueryBuilder builder = queryBuilder();
            // Matches on the REMOTE_ID column; rows with a NULL remote id never match.
            builder.where(Properties.RemoteId.eq(remoteId));
            query = builder.build();
        }
        // greenDAO's unique returns null when no row matches and throws when more than one does.
        return (PhysicalActivityLog) query.unique();
    }

    /**
     * Finds the log with the given uuid.
     */
    public final PhysicalActivityLog findByUuid(String uuid) {
        // Fails fast with a NullPointerException carrying this message before any query is built.
        Objects.requireNonNull(uuid, "uuid must not be null");
        Query query;
        synchronized (this) {
            QueryBuilder builder = queryBuilder();
            builder.where(Properties.Uuid.eq(uuid));
            query = builder.build();
        }
        // Returns null when no row has this uuid and throws if several do.
        return (PhysicalActivityLog) query.unique();
    }

    // Attaches the DAO session to the entity
    @Override
    public final void attachEntity(Object o) {
        ((PhysicalActivityLog) o).daoSession = daoSession;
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
        // True only when the entity has a non-null id, so a log whose id is null counts as having
        // no key.
        return getKey(entity) != null;
    }
}
