/*
 * Maps BelteDor entities to rows of the MEAL_COMPONENT table for greenDAO. Writing goes through
 * bindValues, which stores the type as its integer code. Reading goes through readEntity, which
 * turns the code back into the enum through the entity. Column positions are fixed: the cursor
 * index equals the property ordinal, and the statement bind index is one higher. Loaded entities
 * get the session through attachEntity, and findByMealId lists a meal's components in display
 * order.
 */
package co.torravel.nutrium.beltedor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;

import co.torravel.nutrium.enums.BelteDorType;


import java.util.Date;
import java.util.List;

public final class BelteDorDao extends AbstractDao
{
    public static final String TABLENAME = "MEAL_COMPONENT";

    /**
     * Properties of entity BelteDor.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * Ordinals match cursor columns: MealId, ordinal 4, is read from cursor column 4 and bound
         * at statement index 5.
         */
        public final static Property MealId = new Property(4, long.class, "mealId", false, "MEAL_ID");
        /**
         * Stores the enum's integer code, not the enum itself.
         */
        public final static Property BelteDorType = new Property(1, Integer.class, "belteDorType", false, "MEAL_COMPONENT_TYPE");
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property CreatedAt = new Property(2, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property DisplayOrder = new Property(5, Integer.class, "displayOrder", false, "DISPLAY_ORDER");
    };

    /**
     * Handed to each entity passed to attachEntity, so its lazy getters can reach other DAOs.
     */
    public DaoSession daoSession;


    public BelteDorDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object o)
    {
        BelteDor entity = (BelteDor) o;
        // Clearing first makes every column skipped below bind as NULL instead of keeping a value
        // from an earlier entity on the reused statement.
        stmt.clearBindings();

        stmt.bindLong(1, entity.id);

        BelteDorType belteDorType = entity.belteDorType;
        // A null type leaves column 2 as NULL.
        Integer belteDorTypeValue = belteDorType != null ? belteDorType.code : null;
        if (belteDorTypeValue != null)
        {
            stmt.bindLong(2, belteDorTypeValue);
        }

        Date createdAt = entity.createdAt;
        if (createdAt != null)
        {
            // Dates are stored as epoch milliseconds and read back with new Date(long).
            stmt.bindLong(3, createdAt.getTime());
        }

        Date updatedAt = entity.updatedAt;
        if (updatedAt != null)
        {
            stmt.bindLong(4, updatedAt.getTime());
        }
        stmt.bindLong(5, entity.mealId);

        Integer displayOrder = entity.displayOrder;
        if (displayOrder != null)
        {
            stmt.bindLong(6, displayOrder);
        }
    }

    @Override
    public final Object readKey(Cursor cursor, int offset)
    {
        return cursor.getLong(0);
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset)
    {
        // The constructor runs the type code through setBelteDorType, so an unknown code reads
        // back as UNKNOWN rather than failing.
        BelteDor entity = new BelteDor(
                cursor.getLong(0), // id
                cursor.isNull(1) ? null : cursor.getInt(1), // belteDorType
                cursor.isNull(2) ? null : new Date(cursor.getLong(2)), // createdAt
                cursor.isNull(3) ? null : new Date(cursor.getLong(3)), // updatedAt
                cursor.getLong(4), // mealId
                cursor.isNull(5) ? null : cursor.getInt(5) // displayOrder
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, Object o, int offset)
    {
        BelteDor entity = (BelteDor) o;
        entity.id = cursor.getLong(0);
        // Refreshes an existing instance in place, with the same conversions as the constructor
        // path.
        entity.setBelteDorType(cursor.isNull(1) ? null : cursor.getInt(1));
        entity.createdAt = cursor.isNull(2) ? null : new Date(cursor.getLong(2));
        entity.updatedAt = cursor.isNull(3) ? null : new Date(cursor.getLong(3));
        entity.mealId = cursor.getLong(4);
        entity.displayOrder = cursor.isNull(5) ? null : cursor.getInt(5);
    }

    @Override
    public final Object updateKeyAfterInsert(Object o, long rowId)
    {
        BelteDor entity = (BelteDor) o;
        // Writes the SQLite row id back into the entity, so a newly inserted entity gets its id
        // here.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public final Object getKey(Object o)
    {
        BelteDor entity = (BelteDor) o;
        // A null entity has no key, and hasKey relies on this to return false.
        if (entity != null)
        {
            return entity.id;
        }
        else
        {
            return null;
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    public Query<BelteDor> belteDorQuery;

    /**
     * Gives the entity the session it needs for getMeal and the first getBelteDorChoices call.
     */
    @Override
    public final void attachEntity(Object o) {
        ((BelteDor) o).daoSession = daoSession;
    }

    public final List<BelteDor> findByMealId(long mealId)
    {
        synchronized (this)
        {
            // The query is built once under the lock and then reused; eq(null) only reserves
            // parameter 0, which each call fills with the requested meal id.
            if (belteDorQuery == null)
            {
                QueryBuilder<BelteDor> queryBuilder = queryBuilder();
                queryBuilder.where(BelteDorDao.Properties.MealId.eq(null));
                // Components with equal display order are sorted by id; for example, ids 7 and 3
                // at order 1 come back as 3, then 7.
                queryBuilder.orderAsc(BelteDorDao.Properties.DisplayOrder, BelteDorDao.Properties.Id);
                belteDorQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setParameter on it cannot affect a
        // query running on another thread.
        Query<BelteDor> query = belteDorQuery.forCurrentThread();
        query.setParameter(0, mealId);
        return query.list();
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps greenDAO's statement wrapper and reuses the SQLiteStatement binding above.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
