/*
 * Maps RecipeComponentChoiceEntity to the RECIPE_COMPONENT_CHOICE table for greenDAO. The
 * Properties ordinals fix the column order: bindValues writes an entity into an insert or update
 * statement in that order, and both readEntity methods build or refill an entity from a cursor row
 * in the same order. The entity's id is its key, and after an insert greenDAO calls
 * updateKeyAfterInsert to copy the new row id back into it. Dates are stored as epoch milliseconds
 * and come back as new Date objects, with SQL NULL for a missing date.
 */
package co.torravel.nutrium.recipecomponentchoice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import entity.BaseEntity;

import app.dao2.DaoSession;

import java.util.Date;

import app.recipecomponentchoice.RecipeComponentChoiceEntity;


public final class RecipeComponentChoiceDao extends AbstractDao {

    /**
     *  Properties of entity RecipeComponentChoiceEntity.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the cursor column indexes read below and, plus one, the statement
         * bind positions; a new column must keep all three in step.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Choice = new Property(1, String.class, "choice", false, "CHOICE");
        public final static Property CreatedAt = new Property(2, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property RecipeComponentId = new Property(4, long.class, "recipeComponentId", false, "RECIPE_COMPONENT_ID");
    }

    public final static String TABLENAME = "RECIPE_COMPONENT_CHOICE";

    public Query<RecipeComponentChoiceEntity> recipeComponentChoicesQuery;

    public RecipeComponentChoiceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object entityObject) {
        RecipeComponentChoiceEntity entity = (RecipeComponentChoiceEntity) entityObject;
        // Clearing first leaves every unbound slot NULL, so a null createdAt or updatedAt is
        // stored as NULL instead of a value left over from the statement's previous use.
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
        stmt.bindString(2, entity.choice);
        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            // Stored as milliseconds since the epoch: a Date whose getTime() is 1500 is bound as
            // 1500 and read back as new Date(1500).
            stmt.bindLong(3, createdAt.getTime());
        }
        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(4, updatedAt.getTime());
        }
        stmt.bindLong(5, entity.recipeComponentId);
    }

    @Override
    public final Object getKey(Object entityObject) {
        BaseEntity entity = (RecipeComponentChoiceEntity) entityObject;
        return entity != null ? entity.id : null;
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // The key is the long in column 0, the _id column, returned boxed.
        return cursor.getLong(0);
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {

        Object result;
        // Arguments follow the Properties order; a NULL date column becomes a null Date, and the
        // two differently written checks give the same result.
        result = new RecipeComponentChoiceEntity(
            cursor.getLong(0),
            cursor.getString(1),
            cursor.isNull(2) ? null : new Date(cursor.getLong(2)),
            !cursor.isNull(3) ? new Date(cursor.getLong(3)) : null,
            cursor.getLong(4));

        return result;
    }
    @Override
    public final void readEntity(Cursor cursor, Object entityObject, int offset) {
        RecipeComponentChoiceEntity entity = (RecipeComponentChoiceEntity) entityObject;

        // Refills an existing entity in place, with the same column mapping as the constructor
        // call above.
        entity.id = cursor.getLong(0);
        entity.choice = cursor.getString(1);
        entity.createdAt = cursor.isNull(2) ? null : new java.util.Date(cursor.getLong(2));
        entity.updatedAt = cursor.isNull(3) ? null : new java.util.Date(cursor.getLong(3));
        entity.recipeComponentId = cursor.getLong(4);
    }

    @Override
    public final Object updateKeyAfterInsert(Object entityObject, long rowId) {
        ((RecipeComponentChoiceEntity) entityObject).id = rowId;
        return Long.valueOf(rowId);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // The generic statement wraps an Android SQLiteStatement, which the typed overload above
        // fills.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // greenDAO asks this whether the entity already has a key; the answer is the getKey result
        // checked against null.
        return getKey(entity) != null;
    }
}
