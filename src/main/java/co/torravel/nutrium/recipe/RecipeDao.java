/*
 * Maps RecipeEntity rows to and from the RECIPE table through greenDAO. The Properties ordinals
 * fix the column order. Cursor reads use the ordinal, and statement binds use the ordinal plus
 * one. Nullable Integer and Double columns are read with isNull guards, so SQL NULL stays null
 * instead of becoming 0. The session given to the constructor is kept, and attachEntity copies it
 * into every entity loaded through this DAO.
 */
package co.torravel.nutrium.recipe;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;

import java.util.Date;


import app.recipe.model.RecipeEntity;

/**
 * DAO for table "RECIPE".
 */
public final class RecipeDao extends AbstractDao<RecipeEntity, Long> {

  public static final String TABLENAME = "RECIPE";
  /**
   * Kept so that attachEntity can give each loaded recipe a reference to the same session.
   */
  public DaoSession daoSession;

  /**
   * Properties of entity RecipeEntity.<br/>
   * Can be used for QueryBuilder and for referencing column names.
   */
  public static class Properties {
    /**
     * The column order here must stay in step with readEntity and bindValues. For example, Portion
     * is ordinal 8, so it is read from cursor column 8 and bound at slot 9.
     */
    public final static Property Id =
        new Property(0, long.class, "id", true, "_id");
    public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    public final static Property Description =
        new Property(2, String.class, "description", false, "DESCRIPTION");
    public final static Property ImageUrl =
        new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
    public final static Property PreparationTime =
        new Property(4, Integer.class, "preparationTime", false, "PREPARATION_TIME");
    public final static Property Yield =
        new Property(5, Double.class, "yield", false, "YIELD");
    public final static Property YieldUnitOfMeasureId =
        new Property(6, Integer.class, "yieldUnitOfMeasureId", false, "YIELD_UNIT_OF_MEASURE_ID");
    public final static Property TotalTime =
        new Property(7, Integer.class, "totalTime", false, "TOTAL_TIME");
    public final static Property Portion =
        new Property(8, Double.class, "portion", false, "PORTION");
    public final static Property PortionName =
        new Property(9, String.class, "portionName", false, "PORTION_NAME");
    public final static Property CommonMeasure =
        new Property(10, Double.class, "commonMeasure", false, "COMMON_MEASURE");
    public final static Property CreatedAt = new Property(11, Date.class, "createdAt", false, "CREATED_AT");
    public final static Property UpdatedAt = new Property(12, Date.class, "updatedAt", false, "UPDATED_AT");
  }

  public RecipeDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
    // The session is also passed to the superclass. The extra copy exists only for attachEntity.
    this.daoSession = daoSession;
  }

  /**
   * @inheritdoc
   */
  @Override
  public Long readKey(Cursor cursor, int offset) {
    // Reads column 0 directly and ignores offset, like every read in this DAO.
    return cursor.getLong(0);
  }

  /**
   * @inheritdoc
   */
  @Override public RecipeEntity readEntity(final Cursor cursor, int offset) {
    // The boxed types keep NULL distinct from zero. A row with PREPARATION_TIME NULL produces a
    // null preparationTime, while getInt alone would give 0. Dates are rebuilt from epoch
    // milliseconds.
    return new RecipeEntity(cursor.getLong(0),
        cursor.isNull(1) ? null : cursor.getString(1),
        cursor.isNull(2) ? null : cursor.getString(2),
        cursor.isNull(3) ? null : cursor.getString(3),
        cursor.isNull(4) ? null : cursor.getInt(4),
        cursor.isNull(5) ? null : cursor.getDouble(5),
        cursor.isNull(6) ? null : cursor.getInt(6),
        cursor.isNull(7) ? null : cursor.getInt(7),
        cursor.isNull(8) ? null : cursor.getDouble(8),
        cursor.isNull(9) ? null : cursor.getString(9),
        cursor.isNull(10) ? null : cursor.getDouble(10),
        cursor.isNull(11) ? null : new Date(cursor.getLong(11)),
        cursor.isNull(12) ? null : new Date(cursor.getLong(12)));
  }

  /**
   * @inheritdoc
   */
  @Override
  public void readEntity(Cursor cursor, RecipeEntity entity, int offset) {
    // Refreshes an existing instance in place, with the same column-to-field mapping as the
    // constructor path above.
    entity.id = cursor.getLong(0);
    entity.name = cursor.isNull(1) ? null : cursor.getString(1);
    entity.description = cursor.isNull(2) ? null : cursor.getString(2);
    entity.imageUrl = cursor.isNull(3) ? null : cursor.getString(3);
    entity.preparationTime = cursor.isNull(4) ? null : cursor.getInt(4);
    entity.yield = cursor.isNull(5) ? null : cursor.getDouble(5);
    // Column 6 is read as an int, matching the Integer property type.
    entity.yieldUnitOfMeasureId =
        cursor.isNull(6) ? null : cursor.getInt(6);
    entity.totalTime = cursor.isNull(7) ? null : cursor.getInt(7);
    entity.portion = cursor.isNull(8) ? null : cursor.getDouble(8);
    entity.portionName = cursor.isNull(9) ? null : cursor.getString(9);
    entity.commonMeasure =
        cursor.isNull(10) ? null : cursor.getDouble(10);
    entity.createdAt = cursor.isNull(11) ? null : new Date(cursor.getLong(11));
    entity.updatedAt = cursor.isNull(12) ? null : new Date(cursor.getLong(12));
  }

  /**
   * @inheritdoc
   */
  @Override
  public Long updateKeyAfterInsert(RecipeEntity entity, long rowId) {
    // Writes the new row id back, so the entity knows its key after insertion.
    entity.id = rowId;
    return rowId;
  }

  /**
   * @inheritdoc
   */
  @Override
  public Long getKey(RecipeEntity entity) {
    // A null entity has no key, and hasKey relies on this.
    if (entity != null) {
      return entity.id;
    } else {
      return null;
    }
  }

  @Override
  public boolean isEntityUpdateable() {
      return true;
  }

  /** @inheritdoc */
  @Override
  public void attachEntity(RecipeEntity entity) {
    // Attaches this DAO's session to the entity.
    entity.daoSession = daoSession;
  }

  /**
   * @inheritdoc
   */
  @Override
  public void bindValues(SQLiteStatement stmt, RecipeEntity entity) {
    // Fields that are null skip their bind call, and clearing makes those slots NULL. For example,
    // a recipe named "Soup" with no description binds slot 2 and leaves slot 3 NULL rather than a
    // stale value.
    stmt.clearBindings();
    // The key is always bound at slot 1, and every field below sits one slot above its ordinal.
    stmt.bindLong(1, entity.id);

    String name = entity.name;
    if (name != null) {
      stmt.bindString(2, name);
    }

    String description = entity.description;
    if (description != null) {
      stmt.bindString(3, description);
    }

    String imageUrl = entity.imageUrl;
    if (imageUrl != null) {
      stmt.bindString(4, imageUrl);
    }

    Integer preparationTime = entity.preparationTime;
    if (preparationTime != null) {
      // Integer values widen to long for bindLong, and the column is read back with getInt.
      stmt.bindLong(5, preparationTime);
    }

    // The yield field is copied into a local before the null check, so the value checked is the
    // value bound.
    Double recipeYield = entity.yield;
    if (recipeYield != null) {
      stmt.bindDouble(6, recipeYield);
    }

    Integer yieldUnitOfMeasureId = entity.yieldUnitOfMeasureId;
    if (yieldUnitOfMeasureId != null) {
      stmt.bindLong(7, yieldUnitOfMeasureId);
    }

    Integer totalTime = entity.totalTime;
    if (totalTime != null) {
      stmt.bindLong(8, totalTime);
    }

    Double portion = entity.portion;
    if (portion != null) {
      stmt.bindDouble(9, portion);
    }

    String portionName = entity.portionName;
    if (portionName != null) {
      stmt.bindString(10, portionName);
    }

    Double commonMeasure = entity.commonMeasure;
    if (commonMeasure != null) {
      stmt.bindDouble(11, commonMeasure);
    }

    Date createdAt = entity.createdAt;
    if (createdAt != null) {
      // Dates are stored as getTime() milliseconds, the same form that readEntity turns back into
      // Date.
      stmt.bindLong(12, createdAt.getTime());
    }

    Date updatedAt = entity.updatedAt;
    if (updatedAt != null) {
      stmt.bindLong(13, updatedAt.getTime());
    }
  }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecipeEntity entity) {
        // Delegates to the SQLiteStatement overload by unwrapping the raw statement. This works
        // only when greenDAO runs on the Android SQLite database.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(RecipeEntity entity) {
        // Uses getKey, so the null-entity case gives false.
        return getKey(entity) != null;
    }
}
