/*
 * Maps CommonMeasure entities to rows of the COMMON_MEASURE table through greenDAO. Properties
 * fixes the column order from 0 to 7, and the bind and read methods depend on it: bindValues uses
 * statement indexes 1 to 8, while readEntity uses cursor columns 0 to 7. The key is the entity id,
 * stored in _id, and an insert writes the new row id back into the entity.
 */
package co.torravel.nutrium.commonmeasure;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;


import app.dao2.DaoSession;

/**
 * DAO for table "COMMON_MEASURE".
 */
public final class CommonMeasureDao extends AbstractDao {
    public static final String TABLENAME = "COMMON_MEASURE";
    public Query<CommonMeasure> foodQuery;

    /**
     * Properties of entity CommonMeasure.
     */
    public static class Properties {
        /**
         * These ordinals must match the bind and cursor positions below. Adding a column means
         * updating Properties, both readEntity methods and bindValues together.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PluralName = new Property(2, String.class, "pluralName", false, "PLURAL_NAME");
        public final static Property Grams = new Property(3, Float.class, "grams", false, "GRAMS");
        public final static Property Quantity = new Property(4, Float.class, "quantity", false, "QUANTITY");
        public final static Property CreatedAt = new Property(5, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(6, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property FoodId = new Property(7, long.class, "foodId", false, "FOOD_ID");
    }

    public CommonMeasureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Long getKey(Object object) {
        CommonMeasure entity = (CommonMeasure) object;
        // Returns null only for a null entity. The primitive id is always boxed, so hasKey is true
        // for every non-null entity, even one whose id is 0.
        return entity != null ? entity.id : null;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        CommonMeasure entity = (CommonMeasure) object;
        // Clearing first matters because null fields are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's values in those slots instead of NULL.
        stmt.clearBindings();

        stmt.bindLong(1, entity.id);

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pluralName = entity.pluralName;
        if (pluralName != null) {
            stmt.bindString(3, pluralName);
        }

        Float grams = entity.grams;
        if (grams != null) {
            // The Float is widened to double for binding. For example, 0.1f is stored as
            // 0.10000000149011612, and getFloat narrows it back to 0.1f on read.
            stmt.bindDouble(4, grams);
        }

        Float quantity = entity.quantity;
        if (quantity != null) {
            stmt.bindDouble(5, quantity);
        }

        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            // Dates are stored as epoch milliseconds from getTime and rebuilt with new Date when
            // read.
            stmt.bindLong(6, createdAt.getTime());
        }

        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(7, updatedAt.getTime());
        }

        stmt.bindLong(8, entity.foodId);
    }

    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        CommonMeasure entity = (CommonMeasure) object;
        // Column positions are absolute here. The offset argument is not added, so the cursor must
        // start with these eight columns in Properties order.
        entity.id = cursor.getLong(0);
        entity.name = cursor.isNull(1) ? null : cursor.getString(1);
        entity.pluralName = cursor.isNull(2) ? null : cursor.getString(2);
        entity.grams = cursor.isNull(3) ? null : cursor.getFloat(3);
        entity.quantity = cursor.isNull(4) ? null : cursor.getFloat(4);
        entity.createdAt = cursor.isNull(5) ? null : new Date(cursor.getLong(5));
        entity.updatedAt = cursor.isNull(6) ? null : new Date(cursor.getLong(6));
        entity.foodId = cursor.getLong(7);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    /**
     * Writes the SQLite row id into the entity so that later updates and deletes through this DAO
     * target the same row.
     */
    @Override
    public final Long updateKeyAfterInsert(Object object, long rowId) {
        ((CommonMeasure) object).id = rowId;
        return rowId;
    }

    @Override
    public final CommonMeasure readEntity(Cursor cursor, int offset) {
        CommonMeasure entity = new CommonMeasure(
                cursor.getLong(0), // id
                cursor.isNull(1) ? null : cursor.getString(1), // name
                cursor.isNull(2) ? null : cursor.getString(2), // pluralName
                cursor.isNull(3) ? null : cursor.getFloat(3), // grams
                cursor.isNull(4) ? null : cursor.getFloat(4), // quantity
                cursor.isNull(5) ? null : new Date(cursor.getLong(5)), // createdAt
                cursor.isNull(6) ? null : new Date(cursor.getLong(6)), // updatedAt
                cursor.getLong(7) // foodId
        );
        return entity;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps greenDAO's statement to the Android SQLiteStatement and reuses the binding
        // method above.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
