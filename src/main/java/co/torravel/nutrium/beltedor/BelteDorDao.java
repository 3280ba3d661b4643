package co.torravel.nutrium.beltedor;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;

import co.torravel.nutrium.enums.BelteDorType;

import km.a_2;
import km.c_2;

import nm.g_2;
import nm.h_2;

import java.util.Date;
import java.util.List;

public final class BelteDorDao extends a_2
{
    public static final String TABLENAME = "MEAL_COMPONENT";

    /**
     * Properties of entity BelteDor.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * Each first argument is the column index used by the bind and cursor code below. Bind
         * positions are that index plus one, since SQLite binding is 1-based.
         */
        public final static c_2 MealId = new c_2(4, long.class, "mealId", false, "MEAL_ID");
        public final static c_2 BelteDorType = new c_2(1, Integer.class, "belteDorType", false, "MEAL_COMPONENT_TYPE");
        public final static c_2 Id = new c_2(0, long.class, "id", true, "_id");
        public final static c_2 CreatedAt = new c_2(2, Date.class, "createdAt", false, "CREATED_AT");
        public final static c_2 UpdatedAt = new c_2(3, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static c_2 DisplayOrder = new c_2(5, Integer.class, "displayOrder", false, "DISPLAY_ORDER");
    };

    public DaoSession daoSession;


    public BelteDorDao(mm.a_2 config, DaoSession daoSession)
    {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void d(SQLiteStatement stmt, Object o)
    {
        BelteDor entity = (BelteDor) o;
        // Null fields are skipped rather than bound, so clearing first makes them NULL instead of
        // keeping the previous row's values.
        stmt.clearBindings();

        stmt.bindLong(1, entity.id);

        BelteDorType belteDorType = entity.belteDorType;
        // Stores the enum's code; an UNKNOWN type is stored as UNKNOWN's own code.
        Integer belteDorTypeValue = belteDorType != null ? belteDorType.code : null;
        if (belteDorTypeValue != null)
        {
            stmt.bindLong(2, belteDorTypeValue);
        }

        Date createdAt = entity.createdAt;
        if (createdAt != null)
        {
            stmt.bindLong(3, createdAt.getTime());
        }

        Date updatedAt = entity.updatedAt;
        if (updatedAt != null)
        {
            stmt.bindLong(4, updatedAt.getTime());
        }
        // mealId is a primitive and is always bound, as 0 when unset.
        stmt.bindLong(5, entity.mealId);

        Integer displayOrder = entity.displayOrder;
        if (displayOrder != null)
        {
            stmt.bindLong(6, displayOrder);
        }
    }

    @Override
    public final Object F(Cursor cursor)
    {
        return cursor.getLong(0);
    }

    @Override
    public final Object D(Cursor cursor)
    {
        // Cursor indexes follow the property indexes: 0 id, 1 type, 2 and 3 dates as epoch
        // milliseconds, 4 meal id, 5 display order.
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
    public final void E(Cursor cursor, Object o)
    {
        BelteDor entity = (BelteDor) o;
        entity.id = cursor.getLong(0);
        entity.setBelteDorType(cursor.isNull(1) ? null : cursor.getInt(1));
        entity.createdAt = cursor.isNull(2) ? null : new Date(cursor.getLong(2));
        entity.updatedAt = cursor.isNull(3) ? null : new Date(cursor.getLong(3));
        entity.mealId = cursor.getLong(4);
        entity.displayOrder = cursor.isNull(5) ? null : cursor.getInt(5);
    }

    @Override
    public final Object K(Object o, long rowId)
    {
        BelteDor entity = (BelteDor) o;
        // Writes rowId into the entity's id and returns it as the key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public final Object o(Object o)
    {
        BelteDor entity = (BelteDor) o;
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
    public final void w()
    {
    }

    public g_2<BelteDor> belteDorQuery;

    /**
     * Gives each entity this DAO's session so that its lazy loads work.
     */
    @Override
    public final void b(Object o) {
        ((BelteDor) o).daoSession = daoSession;
    }

    public final List<BelteDor> findByMealId(long mealId)
    {
        // The query is built once under the DAO lock and cached. Each call then sets only the meal
        // id at parameter 0.
        synchronized (this)
        {
            if (belteDorQuery == null)
            {
                h_2<BelteDor> queryBuilder = new h_2<>(this);
                queryBuilder.p(BelteDorDao.Properties.MealId.a(null));
                queryBuilder.m(" ASC", BelteDorDao.Properties.DisplayOrder, BelteDorDao.Properties.Id);
                belteDorQuery = queryBuilder.c();
            }
        }
        g_2<BelteDor> query = belteDorQuery.d();
        query.f(0, mealId);
        return query.e();
    }

}
