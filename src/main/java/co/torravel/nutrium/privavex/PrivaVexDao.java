/*
 * Maps rows of the FOOD_DIARY table to PrivaVexEntity objects for greenDAO and adds lookups by
 * uuid, remote id and date. Reads go through readEntity, which builds or refills an entity column
 * by column in the order Properties declares. Writes go through bindValues, which fills a
 * statement in that same order shifted to 1-based indexes. saveEntity chooses insert or update
 * from whether the entity has an id.
 */
package co.torravel.nutrium.privavex;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;

import java.util.List;
import android.database.sqlite.SQLiteStatement;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.q0_2;

import app.dao2.DaoSession;
import app.privavex.PrivaVexEntity;

import util.ViewFinder;

import java.time.LocalDate;

import java.util.Date;
import java.util.Locale;


import entity.BaseEntity;

public final class PrivaVexDao extends AbstractDao {

    public static final String TABLENAME = "FOOD_DIARY";

    /**
     * Ordinals 0 to 8 are the cursor column positions used by readEntity, and each bind index in
     * bindValues is the ordinal plus one; Id is the only primary key and maps to _id.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public static final Property Date = new Property(2, Date.class, "date", false, "DATE");
        public static final Property MealPlanVersionId = new Property(3, Long.class, "mealPlanVersionId", false, "MEAL_PLAN_VERSION_ID");
        public static final Property Uuid = new Property(4, String.class, "uuid", false, "UUID");
        public static final Property IsSync = new Property(5, boolean.class, "isSync", false, "IS_SYNC");
        public static final Property WasDeleted = new Property(6, boolean.class, "wasDeleted", false, "WAS_DELETED");;
        /**
         * Timestamps are stored as epoch milliseconds from Date.getTime and rebuilt with new
         * Date(millis).
         */
        public static final Property CreatedAt = new Property(7, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(8, Date.class, "updatedAt", false, "UPDATED_AT");
    }


    /**
     * Kept so attachEntity can hand the session to each entity this DAO loads.
     */
    public DaoSession daoSession;


    public PrivaVexDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }


    /**
     * Attaches the DAO session to the entity.
     */
    @Override
    public final void attachEntity(Object entity) {
        ((PrivaVexEntity) entity).attachDao(daoSession);
    }


    /**
     * @inheritdoc
     */
    @Override
    public final Object getKey(Object entity) {
        BaseEntity baseEntity = (PrivaVexEntity) entity;
        // A null entity yields a null key, which hasKey then treats as having no key.
        return baseEntity != null ? baseEntity.id : null;
    }

    /** @inheritdoc */
    @Override    
    public final Object readKey(Cursor cursor, int offset) {
        // The key comes from the _id column at position 0, as in Properties.Id; a NULL there gives
        // a null key.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }


    /**
     * @inheritdoc
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((PrivaVexEntity) entity).id = rowId;
        // The new row id is written into the entity, so a later save of the same object updates
        // that row instead of inserting again.
        return rowId;
    }


    /**
     * @inheritdoc
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked for NULL first so it maps to null rather than a default
        // number; the date column is delegated to ViewFinder.readLocalDate.
        PrivaVexEntity entity = new PrivaVexEntity(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getLong(1),
                ViewFinder.readLocalDate(cursor, 2),
                cursor.isNull(3) ? null : cursor.getLong(3),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.getShort(5) != 0,
                cursor.getShort(6) != 0,
                cursor.isNull(7) ? null : new java.util.Date(cursor.getLong(7)),
                cursor.isNull(8) ? null : new java.util.Date(cursor.getLong(8))
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        // Refills an existing instance in place instead of creating one, with the same column
        // mapping as the constructor call above.
        PrivaVexEntity entity = (PrivaVexEntity) object;
        entity.id = cursor.isNull(0) ? null : cursor.getLong(0);
        entity.remoteId = cursor.isNull(1) ? null : cursor.getLong(1);
        entity.date = ViewFinder.readLocalDate(cursor, 2);
        entity.mealPlanVersionId = cursor.isNull(3) ? null : cursor.getLong(3);
        entity.uuid = cursor.isNull(4) ? null : cursor.getString(4);
        // Column 5 (IS_SYNC) goes into remote and column 6 (WAS_DELETED) into dirty, matching the
        // constructor argument order above.
        entity.remote = cursor.getShort(5) != 0;
        entity.dirty = cursor.getShort(6) != 0;
        entity.createdAt = cursor.isNull(7) ? null : new java.util.Date(cursor.getLong(7));
        entity.updatedAt = cursor.isNull(8) ? null : new java.util.Date(cursor.getLong(8));
    }


    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        PrivaVexEntity entity = (PrivaVexEntity) object;
        // greenDAO reuses compiled statements, and a null field skips its bind, so without
        // clearing, the previous entity's value would stay bound instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.remoteId;
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        LocalDate date = entity.date;
        if (date != null) {
            stmt.bindLong(3, q0_2.D(date));
        }
 
        Long mealPlanVersionId = entity.mealPlanVersionId;
        if (mealPlanVersionId != null) {
            stmt.bindLong(4, mealPlanVersionId);
        }
 
        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(5, uuid);
        }
        // Booleans are always bound as 1 or 0, so these two columns never receive NULL from this
        // method.
        stmt.bindLong(6, entity.remote ? 1L: 0L);
        stmt.bindLong(7, entity.dirty ? 1L: 0L);
 
        java.util.Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(8, createdAt.getTime());
        }
 
        java.util.Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(9, updatedAt.getTime());
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each branch runs in its own transaction with a one-element array; for example, a new entity
     * with a null id is inserted and receives its row id, and a second call updates that row.
     */
    public final void saveEntity(PrivaVexEntity entity) {
        if (entity.id == null) {
            insertInTx(new PrivaVexEntity[]{entity});
        } else {
            updateInTx(new PrivaVexEntity[]{entity});
        }
    }

    /**
     * Returns null when no row has this uuid; greenDAO's unique() throws a DaoException when more
     * than one row matches.
     */
    public final PrivaVexEntity findByUuid(String uuid) {
        QueryBuilder queryBuilder = queryBuilder();
        WhereCondition condition = Properties.Uuid.eq(uuid);
        WhereCondition[] conditions = new WhereCondition[0];
        queryBuilder.where(condition, conditions);
        return (PrivaVexEntity) queryBuilder.unique();
    }

    /**
     * Same contract as findByUuid, keyed on the REMOTE_ID column.
     */
    public final PrivaVexEntity findByRemoteId(long remoteId) {
        QueryBuilder queryBuilder = queryBuilder();
        WhereCondition condition = Properties.RemoteId.eq(remoteId);
        WhereCondition[] conditions = new WhereCondition[0];
        queryBuilder.where(condition, conditions);
        return (PrivaVexEntity) queryBuilder.unique();
    }

    /**
     * Compares the date column with a formatted value through a raw SQL string instead of a
     * Property condition; ordering by remoteId then id and limiting to one row stops unique() from
     * throwing when several rows share a date, so the first row in that order is returned.
     */
    public final PrivaVexEntity findByDate(LocalDate date) {
        String where = String.format(Locale.ROOT, "%s = '%s'", m_2.A(Properties.Date.columnName), q0_2.A(date));
        QueryBuilder queryBuilder = queryBuilder();
        WhereCondition.StringCondition condition = new WhereCondition.StringCondition(where);
        WhereCondition[] conditions = new WhereCondition[0];
        queryBuilder.where(condition, conditions);
        queryBuilder.orderAsc(Properties.RemoteId, Properties.Id);
        queryBuilder.limit(1);
        return (PrivaVexEntity) queryBuilder.unique();
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps the platform statement so both bind paths share the single implementation above.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }

    /**
     * Reads every row of a cursor whose first columns are this table's in Properties order, and
     * closes it; for the queries that join other tables.
     */
    @Override
    public final List loadAllAndCloseCursor(Cursor cursor) {
        return super.loadAllAndCloseCursor(cursor);
    }
}
