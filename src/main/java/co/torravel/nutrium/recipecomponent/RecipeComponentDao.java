/*
 * greenDAO data access object for the RECIPE_COMPONENT table that maps each row to a
 * RecipeChoiceEntity. Writes go through bindValues and reads through the two readEntity methods.
 * The four columns line up as id, created time, updated time and RECIPE_ID, which carries the
 * entity's revision field. Dates are stored as epoch milliseconds and may be null. After an
 * insert, the row id becomes the entity's id, and attached entities receive this DAO's session.
 */
package co.torravel.nutrium.recipecomponent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;
import app.recipechoice.RecipeChoiceEntity;

import java.util.Date;


import entity.BaseEntity;

public final class RecipeComponentDao extends AbstractDao {
    public Query<RecipeChoiceEntity> identityScope;
    /**
     * Session handed to each entity in attachEntity.
     */
    public DaoSession daoConfig;

    public static final String TABLENAME = "RECIPE_COMPONENT";

    /**
     * Property ordinals match the cursor column indices used below, and each ordinal is one less
     * than its bind index.
     */
    public static class Properties {
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public static final Property CreatedAt = new Property(1, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(2, Date.class, "updatedAt", false, "UPDATED_AT");
        public static final Property RecipeId = new Property(3, long.class, "recipeId", false, "RECIPE_ID");
    }


    public RecipeComponentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoConfig = daoSession;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object entity) {
        RecipeChoiceEntity recipeChoice = (RecipeChoiceEntity) entity;
        // Clearing first matters because null dates are not bound: a cleared parameter is written
        // as NULL rather than keeping a value from the previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, recipeChoice.id);

        Date createdAt = recipeChoice.createdAt;
        if (createdAt != null) {
            // Stored as milliseconds; a Date whose getTime is 1500 is written as 1500 and read
            // back as new Date(1500).
            stmt.bindLong(2, createdAt.getTime());
        }

        Date updatedAt = recipeChoice.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(3, updatedAt.getTime());
        }
        // The revision field fills the RECIPE_ID column and is read back into revision.
        stmt.bindLong(4, recipeChoice.revision);
    }

    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((RecipeChoiceEntity) entity).id = rowId;
        return rowId;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // Reads column 0 and ignores offset, as do both readEntity methods, so the entity's
        // columns must start at column 0 of the cursor.
        return cursor.getLong(0);
    }

    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        RecipeChoiceEntity recipeChoice = (RecipeChoiceEntity) entity;
        recipeChoice.id = cursor.getLong(0);
        recipeChoice.createdAt = cursor.isNull(1) ? null : new Date(cursor.getLong(1));
        recipeChoice.updatedAt = cursor.isNull(2) ? null : new Date(cursor.getLong(2));
        recipeChoice.revision = cursor.getLong(3);
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        RecipeChoiceEntity recipeChoice;
        recipeChoice = new RecipeChoiceEntity(
                cursor.getLong(0),
                cursor.isNull(1) ? null : new Date(cursor.getLong(1)),
                cursor.isNull(2) ? null : new Date(cursor.getLong(2)),
                cursor.getLong(3)
        );
        return recipeChoice;
    }

    @Override
    public final void attachEntity(Object entity) {
        RecipeChoiceEntity recipeChoice = (RecipeChoiceEntity) entity;
        recipeChoice.daoSession = daoConfig;
    }

    @Override
    public final Object getKey(Object entity) {
        BaseEntity recipeChoice = (RecipeChoiceEntity) entity;
        return recipeChoice != null ? recipeChoice.id : null;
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
