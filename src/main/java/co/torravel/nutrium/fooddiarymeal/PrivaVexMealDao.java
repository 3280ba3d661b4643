/*
 * Persists meal entries of a food diary in SQLite through greenDAO, turning each entity into
 * statement bindings on write and back from cursor rows on read. The Properties ordinals fix each
 * column's position, and bindValues, readKey and both readEntity methods depend on that order. The
 * session passed to the constructor is kept so entities can be attached to it. A filter query is
 * built once and then reused with per-thread parameters, while the other finders build a fresh
 * query on each call, and upsert chooses insert or update from whether the row id is set.
 */
package co.torravel.nutrium.fooddiarymeal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.dao2.DaoSession;
import app.lanmedex.PrivaVexMeal;


import entity.BaseEntity;

/**
 * Maps PrivaVexMeal entities to the FOOD_DIARY_MEAL table; column positions in Properties must
 * match the bind indexes (one higher) and cursor indexes used below.
 */
public final class PrivaVexMealDao extends AbstractDao {

    public static final String TABLENAME = "FOOD_DIARY_MEAL";
    /**
     * Properties of entity PrivaVexMeal
     * <br>
     * can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Fields are declared in a different order than their ordinals; the ordinal given in the
         * static block, not the declaration order, decides the column position.
         */
        public static final Property Id;
        public static final Property PrivaVexId;
        public static final Property MealId;
        public static final Property Hour;
        public static final Property Minutes;
        public static final Property Text;
        public static final Property MealTypeId;
        public static final Property AttachmentUrl;
        public static final Property AttachmentId;
        public static final Property Uuid;
        public static final Property RemoteId;
        public static final Property IsSync;
        public static final Property WasDeleted;
        public static final Property IsImageSynced;
        public static final Property CreatedAt;
        public static final Property UpdatedAt;
        public static final Property LikedAt;

        static {
            Id = new Property(0, Long.class, "id", true, "_id");
            RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
            MealId = new Property(2, Long.class, "mealId", false, "MEAL_ID");
            Hour = new Property(3, Integer.class, "hour", false, "HOUR");
            Minutes = new Property(4, Integer.class, "minutes", false, "MINUTES");
            Text = new Property(5, String.class, "text", false, "TEXT");
            MealTypeId = new Property(6, Integer.class, "mealTypeId", false, "MEAL_TYPE_ID");
            AttachmentUrl = new Property(7, String.class, "attachmentUrl", false, "ATTACHMENT_URL");
            AttachmentId = new Property(8, Long.class, "attachmentId", false, "ATTACHMENT_ID");
            Uuid = new Property(9, String.class, "uuid", false, "UUID");
            IsSync = new Property(10, boolean.class, "isSync", false, "IS_SYNC");
            IsImageSynced = new Property(11, boolean.class, "isImageSynced", false, "IS_IMAGE_SYNCED");
            WasDeleted = new Property(12, boolean.class, "wasDeleted", false, "WAS_DELETED");
            CreatedAt = new Property(13, Date.class, "createdAt", false, "CREATED_AT");
            UpdatedAt = new Property(14, Date.class, "updatedAt", false, "UPDATED_AT");
            LikedAt = new Property(15, Date.class, "likedAt", false, "LIKED_AT");
            // Declared as primitive long, so this column has no null case; its column name is
            // FOOD_DIARY_ID.
            PrivaVexId = new Property(16, long.class, "privaVexId", false, "FOOD_DIARY_ID");
        }
    }

    /**
     * Kept so attachEntity can hand it to the entities passed to it.
     */
    public DaoSession session;

    /**
     * Built lazily by queryNotDeleted under a lock on this DAO and reused afterwards; null until
     * the first call.
     */
    public Query<PrivaVexMeal> mealsQuery;

    public PrivaVexMealDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        PrivaVexMeal entity = (PrivaVexMeal) o;
        // Clears earlier bindings first, since null fields below are skipped and must not keep a
        // value from a previous use of the statement.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The entity field serverId feeds REMOTE_ID; the bind index is the Property ordinal plus
        // one, e.g. RemoteId with ordinal 1 goes to index 2.
        Long remoteId = entity.serverId;
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }

        Long mealId = entity.mealId;
        if (mealId != null) {
            stmt.bindLong(3, mealId);
        }

        Integer hour = entity.hour;
        if (hour != null) {
            stmt.bindLong(4, hour);
        }

        Integer minutes = entity.minutes;
        if (minutes != null) {
            stmt.bindLong(5, minutes);
        }

        String text = entity.text;
        if (text != null) {
            stmt.bindString(6, text);
        }

        Integer mealTypeId = entity.mealTypeId;
        if (mealTypeId != null) {
            stmt.bindLong(7, mealTypeId);
        }

        // conversationId is the field written to ATTACHMENT_URL (ordinal 7, index 8).
        String attachmentUrl = entity.conversationId;
        if (attachmentUrl != null) {
            stmt.bindString(8, attachmentUrl);
        }

        Long attachmentId = entity.attachmentId;
        if (attachmentId != null) {
            stmt.bindLong(9, attachmentId);
        }

        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(10, uuid);
        }

        // Booleans are stored as 1 or 0; isVisible goes to IS_IMAGE_SYNCED (index 12) and
        // isSkipped to WAS_DELETED (index 13), following the ordinals rather than the field names.
        stmt.bindLong(11, entity.isSynced ? 1L : 0L);
        stmt.bindLong(12, entity.isVisible ? 1L : 0L);
        stmt.bindLong(13, entity.isSkipped ? 1L : 0L);

        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            // Dates are stored as epoch milliseconds, e.g. a Date one second after the epoch binds
            // 1000.
            stmt.bindLong(14, createdAt.getTime());
        }

        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(15, updatedAt.getTime());
        }

        Date likedAt = entity.likedAt;
        if (likedAt != null) {
            stmt.bindLong(16, likedAt.getTime());
        }

        // planId fills FOOD_DIARY_ID and is bound unconditionally since it is a primitive long.
        stmt.bindLong(17, entity.planId);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // Reads the key from column 0 and does not use offset, so callers must pass cursors whose
        // first column is _id.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 16 at the same absolute indexes; nullable columns become
        // null, the three flags are true for any non-zero value, and dates are rebuilt from
        // milliseconds.
        PrivaVexMeal entity = new PrivaVexMeal(cursor.isNull(0) ? null : cursor.getLong(0), cursor.isNull(1) ? null : cursor.getLong(1), cursor.isNull(2) ? null : cursor.getLong(2), cursor.isNull(3) ? null : cursor.getInt(3), cursor.isNull(4) ? null : cursor.getInt(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getInt(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : cursor.getLong(8),
                cursor.isNull(9) ? null : cursor.getString(9), cursor.getShort(10) != 0, cursor.getShort(11) != 0, cursor.getShort(12) != 0, cursor.isNull(13) ? null : new Date(cursor.getLong(13)), cursor.isNull(14) ? null : new Date(cursor.getLong(14)), cursor.isNull(15) ? null : new Date(cursor.getLong(15)), cursor.getLong(16) );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void readEntity(Cursor cursor, Object o, int offset) {
        // Refreshes an existing instance in place with the same column-to-field mapping as the
        // constructor call above, e.g. column 11 into isVisible and column 12 into isSkipped.
        PrivaVexMeal entity = (PrivaVexMeal) o;
        entity.id = cursor.isNull(0) ? null : cursor.getLong(0);
        entity.serverId = cursor.isNull(1) ? null : cursor.getLong(1);
        entity.mealId = cursor.isNull(2) ? null : cursor.getLong(2);
        entity.hour = cursor.isNull(3) ? null : cursor.getInt(3);
        entity.minutes = cursor.isNull(4) ? null : cursor.getInt(4);
        entity.text = cursor.isNull(5) ? null : cursor.getString(5);
        entity.mealTypeId = cursor.isNull(6) ? null : cursor.getInt(6);
        entity.conversationId = cursor.isNull(7) ? null : cursor.getString(7);
        entity.attachmentId = cursor.isNull(8) ? null : cursor.getLong(8);
        entity.uuid = cursor.isNull(9) ? null : cursor.getString(9);
        entity.isSynced = cursor.getShort(10) != 0;
        entity.isVisible = cursor.getShort(11) != 0;
        entity.isSkipped = cursor.getShort(12) != 0;
        entity.createdAt = cursor.isNull(13) ? null : new Date(cursor.getLong(13));
        entity.updatedAt = cursor.isNull(14) ? null : new Date(cursor.getLong(14));
        entity.likedAt = cursor.isNull(15) ? null : new Date(cursor.getLong(15));
        entity.planId = cursor.getLong(16);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Object updateKeyAfterInsert(Object o, long rowId) {
        ((PrivaVexMeal) o).id = rowId;
        // Stores the SQLite row id as the entity's key and returns it, so a later upsert of the
        // same object updates instead of inserting again.
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Object getKey(Object o) {
        // Returns null for a null argument or for an entity whose id is unset; hasKey builds on
        // this.
        BaseEntity entity = (PrivaVexMeal) o;
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public final void attachEntity(Object o) {
        ((PrivaVexMeal) o).attachSession(session);
    }

    /**
     * Returns the meals of one diary; wasDeleted chooses whether the WAS_DELETED filter is
     * narrowed, it is not itself a value to match.
     */
    public final List<PrivaVexMeal> queryNotDeleted(final long privaVexId, final boolean wasDeleted) {
        // The lock ensures only one thread builds and stores the shared query.
        synchronized (this) {
            if (mealsQuery == null) {
                final QueryBuilder<PrivaVexMeal> qb = queryBuilder();
                // The eq(null) value is a placeholder replaced on each call; the IN list matches
                // both flag values 1 and 0, so by default deletion state does not filter.
                qb.where(Properties.PrivaVexId.eq(null), Properties.WasDeleted.in(Arrays.asList(new Integer[]{1, 0})));
                mealsQuery = qb.build();
            }
        }
        // Parameters are set on a thread-local copy, so concurrent callers do not overwrite each
        // other's diary id.
        final Query<PrivaVexMeal> query = mealsQuery.forCurrentThread();
        query.setParameter(0, privaVexId);
        // When deleted rows are to be left out, parameter 1, the WAS_DELETED value, is set from a
        // one-element list holding 0.
        if (!wasDeleted) {
            query.setParameter(1, Collections.singletonList(0));
        }
        return query.list();
    }

    /**
     * Both conditions are ANDed; when several rows match, the first one the query returns is
     * chosen, and null is returned when none does.
     */
    public final PrivaVexMeal findByDiaryAndMeal(Long privaVexId, Long mealId) {
        final QueryBuilder<PrivaVexMeal> queryBuilder = queryBuilder();
        queryBuilder.where(Properties.PrivaVexId.eq(privaVexId), new WhereCondition[0]);
        queryBuilder.where(Properties.MealId.eq(mealId), new WhereCondition[0]);
        final ArrayList<PrivaVexMeal> arrayList = (ArrayList<PrivaVexMeal>) queryBuilder.list();
        return arrayList.size() > 0 ? arrayList.get(0) : null;
    }

    /**
     * Each branch runs in its own transaction; a null id means the row was never inserted, and the
     * insert then assigns the id through updateKeyAfterInsert.
     */
    public final void upsert(final PrivaVexMeal meal) {
        if (meal.id == null) {
            insertInTx(new PrivaVexMeal[]{meal});
        } else {
            updateInTx(new PrivaVexMeal[]{meal});
        }
    }


    public final PrivaVexMeal findByRemoteId(final long remoteId) {
        final QueryBuilder<PrivaVexMeal> queryBuilder = queryBuilder();
        queryBuilder.where(Properties.RemoteId.eq(remoteId), new WhereCondition[0]);
        // With the limit, unique() sees at most one row, so duplicates of a remote id yield one of
        // them instead of an error; no match yields null.
        queryBuilder.limit(1);
        return queryBuilder.unique();
    }

    public final PrivaVexMeal findByUuid(final String uuid) {
        final QueryBuilder<PrivaVexMeal> queryBuilder = queryBuilder();
        queryBuilder.where(Properties.Uuid.eq(uuid), new WhereCondition[0]);
        // No limit here, so greenDAO's unique() throws if more than one row shares the uuid and
        // returns null if none does.
        return queryBuilder.unique();
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps the platform statement, so this DAO expects the standard Android database
        // wrapper underneath.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // An entity counts as stored exactly when its id is set.
        return getKey(entity) != null;
    }
}
