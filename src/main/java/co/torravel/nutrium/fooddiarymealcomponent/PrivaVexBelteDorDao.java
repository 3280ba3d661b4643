/*
 * greenDAO data access object mapping PrivaVexBelteDor to the FOOD_DIARY_MEAL_COMPONENT table.
 * Properties fixes each column's ordinal, which is both the 1-based bind index minus one in
 * bindValues and the cursor column read back in readEntity. Inserts fill the entity's id from the
 * new row id, so insertOrUpdate can later choose update over insert. Finder methods look up rows
 * by owning meal, remote id or uuid.
 */
package co.torravel.nutrium.fooddiarymealcomponent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;


import app.dao2.DaoSession;

/**
 * DAO for table {@link PrivaVexBelteDor}.
 */
public final class PrivaVexBelteDorDao extends AbstractDao {

    /**
     * The table keeps its older name, and several column names below differ from the property
     * names.
     */
    public static final String TABLENAME = "FOOD_DIARY_MEAL_COMPONENT";

    /**
     * Properties of entity PrivaVexBelteDor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal, the first argument, is the column position used by bindValues and
         * readEntity, so adding a column means renumbering all three consistently.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property BelteDorId = new Property(2, Long.class, "belteDorId", false, "MEAL_COMPONENT_ID");
        public final static Property Uuid = new Property(3, String.class, "uuid", false, "UUID");
        public final static Property IsSync = new Property(4, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property WasDeleted = new Property(5, boolean.class, "wasDeleted", false, "WAS_DELETED");
        public final static Property CreatedAt = new Property(6, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(7, java.util.Date.class, "updatedAt", false, "UPDATED_AT");
        /**
         * Declared as primitive long, which matches the unboxing bind and the getLong read with no
         * null check.
         */
        public final static Property PrivaVexMealId = new Property(8, long.class, "privaVexMealId", false, "FOOD_DIARY_MEAL_ID");
        public final static Property BelteDorChoiceId = new Property(9, Long.class, "belteDorChoiceId", false, "MEAL_COMPONENT_CHOICE_ID");
    }

    public DaoSession daoSession;

    /**
     * Built once on first use and reused by every later call to findByPrivaVexMealId.
     */
    public Query<PrivaVexBelteDor> privaVexMealQuery;

    public PrivaVexBelteDorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        PrivaVexBelteDor entity = (PrivaVexBelteDor) o;
        // The compiled statement is reused between rows, so old values are cleared first; a null
        // field is then left unbound and stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.remoteId;
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Long belteDorId = entity.belteDorId;
        if (belteDorId != null) {
            stmt.bindLong(3, belteDorId);
        }
 
        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }
        // Booleans are stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(5, entity.isSync ? 1L: 0L);
        stmt.bindLong(6, entity.wasDeleted ? 1L: 0L);
 
        java.util.Date createdAt = entity.createdAt;
        if (createdAt != null) {
            // Dates are stored as epoch milliseconds from Date.getTime.
            stmt.bindLong(7, createdAt.getTime());
        }
 
        java.util.Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(8, updatedAt.getTime());
        }
        // A null privaVexMealId throws here on unboxing; every row must belong to a meal.
        stmt.bindLong(9, entity.privaVexMealId);
 
        Long belteDorChoiceId = entity.belteDorChoiceId;
        if (belteDorChoiceId != null) {
            stmt.bindLong(10, belteDorChoiceId);
        }
    }

    @Override
    public final void attachEntity(Object o) {
        ((PrivaVexBelteDor) o).daoSession = daoSession;
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // The key is the id in column 0.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Reads columns 0 to 9 in Properties order, turning NULL into null for every nullable
        // field.
        PrivaVexBelteDor entity = new PrivaVexBelteDor( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getLong(1), // remoteId
            cursor.isNull(2) ? null : cursor.getLong(2), // belteDorId
            cursor.isNull(3) ? null : cursor.getString(3), // uuid
            cursor.getShort(4) != 0, // isSync
            cursor.getShort(5) != 0, // wasDeleted
            cursor.isNull(6) ? null : new java.util.Date(cursor.getLong(6)), // createdAt
            cursor.isNull(7) ? null : new java.util.Date(cursor.getLong(7)), // updatedAt
            cursor.getLong(8), // privaVexMealId
            cursor.isNull(9) ? null : cursor.getLong(9) // belteDorChoiceId
        );
        return entity;
    }
     
    @Override
    public final void readEntity(Cursor cursor, Object o, int offset) {
        PrivaVexBelteDor entity = (PrivaVexBelteDor) o;
        entity.id = cursor.isNull(0) ? null : cursor.getLong(0);
        entity.remoteId = cursor.isNull(1) ? null : cursor.getLong(1);
        entity.belteDorId = cursor.isNull(2) ? null : cursor.getLong(2);
        entity.uuid = cursor.isNull(3) ? null : cursor.getString(3);
        entity.isSync = cursor.getShort(4) != 0;
        entity.wasDeleted = cursor.getShort(5) != 0;
        entity.createdAt = cursor.isNull(6) ? null : new java.util.Date(cursor.getLong(6));
        entity.updatedAt = cursor.isNull(7) ? null : new java.util.Date(cursor.getLong(7));
        entity.privaVexMealId = cursor.getLong(8);
        entity.belteDorChoiceId = cursor.isNull(9) ? null : cursor.getLong(9);
     }
    
    /**
     * Writing the SQLite row id back into the entity means the next insertOrUpdate call updates
     * this row instead of inserting it again.
     */
    @Override
    public final Object updateKeyAfterInsert(Object o, long rowId) {
        ((PrivaVexBelteDor) o).id = rowId;
        return rowId;
    }
    
    @Override
    public final Object getKey(Object o) {
        PrivaVexBelteDor entity = (PrivaVexBelteDor) o;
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
    
    /** Components of a food diary meal; deleted ones only when withDeleted is set. */
    public final List<PrivaVexBelteDor> findByPrivaVexMealId(long privaVexMealId, boolean withDeleted) {
        // The lock keeps two threads from building the shared query at the same time.
        synchronized (this) {
            if (privaVexMealQuery == null) {
                QueryBuilder<PrivaVexBelteDor> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PrivaVexMealId.eq(null),
                        Properties.WasDeleted.in(Arrays.asList(1, 0)));
                privaVexMealQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting parameters does not disturb
        // other threads using the same query.
        Query<PrivaVexBelteDor> query = privaVexMealQuery.forCurrentThread();
        // Parameter 0 is the placeholder of the meal id condition.
        query.setParameter(0, privaVexMealId);
        if (!withDeleted) {
            query.setParameter(1, Collections.singletonList(0));
        }
        return query.list();
    }

    /**
     * A null id means the row was never inserted; each branch runs in its own transaction.
     */
    public final void insertOrUpdate(PrivaVexBelteDor privaVexBelteDor) {
        if (privaVexBelteDor.id == null) {
            insertInTx(new PrivaVexBelteDor[]{privaVexBelteDor});
        } else {
            updateInTx(new PrivaVexBelteDor[]{privaVexBelteDor});
        }
    }

    /**
     * unique returns null when no row has this remote id and throws if more than one does.
     */
    public final PrivaVexBelteDor findByRemoteId(long remoteId) {
        QueryBuilder<PrivaVexBelteDor> qb = queryBuilder();
        WhereCondition condition = Properties.RemoteId.eq(remoteId);
        qb.where(condition, new WhereCondition[0]);
        PrivaVexBelteDor privaVexBelteDor = (PrivaVexBelteDor) qb.unique();
        return privaVexBelteDor;
    }

    /**
     * Same lookup by uuid, returning null when there is no match.
     */
    public final PrivaVexBelteDor findByUuid(String uuid) {
        QueryBuilder<PrivaVexBelteDor> qb = queryBuilder();
        WhereCondition condition = Properties.Uuid.eq(uuid);
        qb.where(condition, new WhereCondition[0]);
        PrivaVexBelteDor privaVexBelteDor = (PrivaVexBelteDor) qb.unique();
        return privaVexBelteDor;
    }

    /**
     * Unwraps greenDAO's statement wrapper and reuses the binding above, so both paths bind the
     * same columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
