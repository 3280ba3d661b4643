/*
 * Maps Meal objects to rows of the MEAL table for greenDAO and back. Properties fixes each
 * column's ordinal and name. bindValues writes a Meal into an insert or update statement in that
 * order, and the two readEntity methods read a cursor row into a new or existing Meal.
 * findByMealPlanVersionId lists the meals of one plan version, ordered by LOWER_TIME. Dates are
 * stored as epoch milliseconds, and the nutrient, name and timestamp columns may be NULL.
 */
package co.torravel.nutrium.meal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import entity.BaseEntity;

import app.dao2.DaoSession;

import java.util.Date;
import java.util.List;


import app.meal.model.Meal;


public final class MealDao extends AbstractDao {

    public static final String TABLENAME = "MEAL";
    /**
     * Properties of entity Meal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 12 are the cursor indexes that the readers use. bindValues binds ordinal n
         * at statement index n + 1 because SQLite binding is 1-based. Id maps to _id and is the
         * only primary-key property.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property MealType = new Property(1, int.class, "mealType", false, "MEAL_TYPE");
        public final static Property LowerTime = new Property(2, Date.class, "lowerTime", false, "LOWER_TIME");
        public final static Property UpperTime = new Property(3, Date.class, "upperTime", false, "UPPER_TIME");
        /**
         * Columns from ENERGY_KCAL to DISPLAY_NAME, plus CREATED_AT and UPDATED_AT, may hold NULL.
         * bindValues skips a null value, and readEntity turns NULL back into null.
         */
        public final static Property EnergyKcal = new Property(4, Double.class, "energyKcal", false, "ENERGY_KCAL");
        public final static Property Protein = new Property(5, Double.class, "protein", false, "PROTEIN");
        public final static Property Carbohydrate = new Property(6, Double.class, "carbohydrate", false, "CARBOHYDRATE");
        public final static Property Fat = new Property(7, Double.class, "fat", false, "FAT");
        public final static Property Custom_name = new Property(8, String.class, "custom_name", false, "CUSTOM_NAME");
        public final static Property Display_name = new Property(9, String.class, "display_name", false, "DISPLAY_NAME");
        public final static Property CreatedAt = new Property(10, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(11, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property MealPlanVersionId = new Property(12, long.class, "mealPlanVersionId", false, "MEAL_PLAN_VERSION_ID");
    }

    /**
     * Given to each Meal in attachEntity.
     */
    public DaoSession daoSession;
    /**
     * Built lazily by findByMealPlanVersionId and shared across threads; this object's monitor
     * guards its creation.
     */
    public Query<Meal> mealQuery;

    public MealDao(DaoConfig config, DaoSession daoSession) { 
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        Meal entity = (Meal) object;
        // When a statement is reused, clearing it first makes any nullable column skipped below
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        stmt.bindLong(1, entity.id);
        stmt.bindLong(2, entity.mealType);
        // Both time bounds must be non-null, since getTime is called without a check. A Date one
        // second after the epoch is stored as 1000.
        stmt.bindLong(3, entity.mealDateTime.getTime());
        stmt.bindLong(4, entity.upperTime.getTime());

        Double energyKcal = entity.energyKcal;
        if (energyKcal != null) stmt.bindDouble(5, energyKcal);

        Double protein = entity.protein;
        if (protein != null) stmt.bindDouble(6, protein);

        Double carbohydrate = entity.carbohydrate;
        if (carbohydrate != null) stmt.bindDouble(7, carbohydrate);

        Double fat = entity.fat;
        if (fat != null) stmt.bindDouble(8, fat);

        String customName = entity.customName;
        if (customName != null) stmt.bindString(9, customName);

        String displayName = entity.displayName;
        if (displayName != null) stmt.bindString(10, displayName);

        Date createdAt = entity.createdAt;
        if (createdAt != null) stmt.bindLong(11, createdAt.getTime());

        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) stmt.bindLong(12, updatedAt.getTime());
        // Always bound. findByMealPlanVersionId filters on this column.
        stmt.bindLong(13, entity.mealPlanVersionId);
    }

    @Override
    public final Object getKey(Object object) {
        // Returns the id boxed. A null argument gives null, which hasKey reads as having no key.
        BaseEntity entity = (Meal) object;
        return entity != null ? entity.id : null;
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Columns are read at the fixed indexes 0 to 12, matching the Properties ordinals.
        long entityId = cursor.getLong(0);

        int entityMealType = cursor.getInt(1);

        Date entityLowerTime;
        // Turns milliseconds back into a Date, the inverse of bindValues.
        entityLowerTime = new Date(cursor.getLong(2));

        Date entityUpperTime;
        entityUpperTime = new Date(cursor.getLong(3));

        Double energyKcal;
        // A NULL column becomes null rather than 0.0, so a missing nutrient value stays distinct
        // from zero.
        if (cursor.isNull(4)) energyKcal = null;
        else energyKcal = Double.valueOf(cursor.getDouble(4));

        Double protein;
        if (cursor.isNull(5)) protein = null;
        else protein = Double.valueOf(cursor.getDouble(5));

        Double carbohydrate;
        if (cursor.isNull(6)) carbohydrate = null;
        else carbohydrate = Double.valueOf(cursor.getDouble(6));

        Double fat;
        if (cursor.isNull(7)) fat = null;
        else fat = Double.valueOf(cursor.getDouble(7));

        String customName;
        if (cursor.isNull(8)) customName = null;
        else customName = cursor.getString(8);

        String displayName;
        if (cursor.isNull(9)) displayName = null;
        else displayName = cursor.getString(9);

        Date createdAt;
        if (cursor.isNull(10)) createdAt = null;
        else createdAt = new Date(cursor.getLong(10));

        Date updatedAt;
        if (cursor.isNull(11)) updatedAt = null;
        else updatedAt = new Date(cursor.getLong(11));

        long entityMealPlanVersionId = cursor.getLong(12);
        // Constructor arguments follow column order.
        return new Meal(entityId, entityMealType, entityLowerTime, entityUpperTime, energyKcal, protein, carbohydrate, fat, customName, displayName, createdAt, updatedAt, entityMealPlanVersionId);
    }

    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        // Overwrites every field of an existing Meal in place, with the same NULL rules as the
        // readEntity that builds a new Meal.
        Meal entity = (Meal) object;
        entity.id = cursor.getLong(0);
        entity.mealType = cursor.getInt(1);
        entity.mealDateTime = new Date(cursor.getLong(2));
        entity.upperTime = new Date(cursor.getLong(3));
        entity.energyKcal = cursor.isNull(4) ? null : Double.valueOf(cursor.getDouble(4));
        entity.protein = cursor.isNull(5) ? null : Double.valueOf(cursor.getDouble(5));
        entity.carbohydrate = cursor.isNull(6) ? null : Double.valueOf(cursor.getDouble(6));
        entity.fat = cursor.isNull(7) ? null : Double.valueOf(cursor.getDouble(7));
        entity.customName = cursor.isNull(8) ? null : cursor.getString(8);
        entity.displayName = cursor.isNull(9) ? null : cursor.getString(9);
        entity.createdAt = cursor.isNull(10) ? null : new Date(cursor.getLong(10));
        entity.updatedAt = cursor.isNull(11) ? null : new Date(cursor.getLong(11));
        entity.mealPlanVersionId = cursor.getLong(12);
    }


    @Override
    public final Object updateKeyAfterInsert(Object object, long rowId) {
        ((Meal) object).id = rowId;
        return rowId;
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // The key is column 0, _id.
        return cursor.getLong(0);
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Lets greenDAO run update operations on Meal rows.
        return true;
    }

    /**
     * For example, an argument of 42 returns the rows whose MEAL_PLAN_VERSION_ID is 42, earliest
     * LOWER_TIME first. If no rows match, the list is empty.
     */
    public final List<Meal> findByMealPlanVersionId(long mealPlanVersionId) {
        // The query is built once and then reused with a new parameter per call
        synchronized (this) {
            if (mealQuery == null) {
                QueryBuilder queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0. The real value is set on each call
                // below.
                queryBuilder.where(Properties.MealPlanVersionId.eq(null));
                queryBuilder.orderAsc(Properties.LowerTime);
                mealQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for the calling thread, so setting its parameter
        // does not disturb other threads that share mealQuery.
        Query<Meal> query = mealQuery.forCurrentThread();
        query.setParameter(0, mealPlanVersionId);
        return query.list();
    }

    /**
     * Links a Meal that greenDAO loads or inserts to this DAO's session.
     */
    @Override
    public final void attachEntity(Object object) {
        ((Meal) object).daoSession = daoSession;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps greenDAO's generic statement to the Android SQLiteStatement so that one binding
        // routine serves both paths.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // An entity has a key whenever getKey returns non-null.
        return getKey(entity) != null;
    }
}
