/*
 * Maps PreparationStepEntity to the PREPARATION_STEP table for greenDAO. readEntity builds or
 * refills an entity from a cursor row, and bindValues writes one into an insert or update
 * statement. updateKeyAfterInsert and getKey manage the row id. Properties fixes the column order:
 * 0 _id, 1 DESCRIPTION, 2 RECIPE_ID, 3 CREATED_AT, 4 UPDATED_AT. Cursor reads use these indices,
 * while statement bindings are one higher because SQLite binding starts at 1.
 */
package co.torravel.nutrium.preparationstep;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.dao2.DaoSession;


import preparationstep.PreparationStepEntity;

public final class PreparationStepDao extends AbstractDao {

    public static final String TABLENAME = "PREPARATION_STEP";
    public Query<PreparationStepEntity> query;

    public PreparationStepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The key is read from column 0, the _id column.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    /**
     * Nullable columns become null rather than 0 or an empty string. Date columns hold epoch
     * milliseconds, so a CREATED_AT value of 1000 becomes new Date(1000).
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        PreparationStepEntity entity = new PreparationStepEntity(
                cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getString(1),
                Long.valueOf(cursor.getLong(2)),
                cursor.isNull(3) ? null : new Date(cursor.getLong(3)),
                cursor.isNull(4) ? null : new Date(cursor.getLong(4))
        );
        return entity;
    }

    /**
     * Refills an existing entity in place with the same column mapping as the constructing
     * readEntity, so both methods must change together.
     */
    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        PreparationStepEntity preparationStep = (PreparationStepEntity) entity;
        preparationStep.id = cursor.getLong(0);
        preparationStep.description = cursor.isNull(1) ? null : cursor.getString(1);
        preparationStep.recipeId = cursor.getLong(2);
        preparationStep.createdAt = cursor.isNull(3) ? null : new Date(cursor.getLong(3));
        preparationStep.updatedAt = cursor.isNull(4) ? null : new Date(cursor.getLong(4));
    }

    /**
     * Writes the row id that SQLite assigned back into the entity, so the entity then carries the
     * key of its stored row.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((PreparationStepEntity) entity).id = rowId;
        return rowId;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object entity) {
        PreparationStepEntity preparationStep = (PreparationStepEntity) entity;

        // Clearing first leaves every slot not bound below as NULL. A null field is therefore
        // stored as NULL instead of keeping a value from the statement's previous use.
        stmt.clearBindings();
        stmt.bindLong(1, preparationStep.id);

        String description = preparationStep.description;
        if (description != null) {
            stmt.bindString(2, description);
        }

        Long recipeId = preparationStep.recipeId;
        if (recipeId != null) {
            stmt.bindLong(3, recipeId);
        }

        Date createdAt = preparationStep.createdAt;
        if (createdAt != null) {
            // Stored as milliseconds since the epoch; for example, a Date of 1000 ms binds 1000.
            stmt.bindLong(4, createdAt.getTime());
        }

        Date updatedAt = preparationStep.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(5, updatedAt.getTime());
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Object getKey(Object entity) {
        PreparationStepEntity preparationStep = (PreparationStepEntity) entity;
        return preparationStep != null ? preparationStep.id : null;
    }

    /**
     * Each Property carries its column ordinal, Java type, field name, primary-key flag and column
     * name; only Id is a primary key, mapped to _id.
     */
    public static class Properties {

        public static final Property Id = new Property(0, long.class, "id",
                true,
                "_id");
        public static final Property Description = new Property(1, String.class, "description",
                false,
                "DESCRIPTION");
        public static final Property RecipeId = new Property(2, long.class, "recipeId",
                false,
                "RECIPE_ID");
        public static final Property CreatedAt = new Property(3, Date.class, "createdAt",
                false,
                "CREATED_AT");
        public static final Property UpdatedAt = new Property(4, Date.class, "updatedAt", false,
                "UPDATED_AT");
    }

    /**
     * Unwraps greenDAO's statement wrapper to its raw SQLiteStatement, so both binding paths share
     * the one mapping above.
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
