/*
 * Maps BelteDorChoice entities to rows of an SQLite table through greenDAO's AbstractDao. Writes
 * go through bindValues, which copies entity fields into a prepared statement by position, and
 * reads go through readEntity, which turns cursor columns back into fields at the same positions.
 * save picks insert or update by whether the local id is set, and after an insert
 * updateKeyAfterInsert writes the new row id back onto the entity. findByBelteDorId shares one
 * lazily built query across threads, and loadDeep adds the related food and common measure through
 * the session's other DAOs.
 */
package co.torravel.nutrium.mealcomponentchoice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;


import java.util.Date;
import java.util.List;


import app.dao2.DaoSession;

/**
 * DAO mapping BelteDorChoice entities to the MEAL_COMPONENT_CHOICE table; column order in
 * Properties, createTable, binding and reading must match.
 */
public final class BelteDorChoiceDao extends AbstractDao {

  public static final String TABLENAME = "MEAL_COMPONENT_CHOICE";

  /**
   * Each Property gives the column's ordinal, Java type, entity field name, primary key flag and
   * SQL column name; the ordinal is the cursor index used in readEntity and one less than the bind
   * slot used in bindValues.
   */
  public static class Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public static final Property Choice = new Property(2, String.class, "choice", false, "CHOICE");
    public static final Property Alias = new Property(3, String.class, "alias", false, "ALIAS");
    public static final Property MeasuredWithCommonMeasure = new Property(4, Boolean.class, "measuredWithCommonMeasure", false, "MEASURED_WITH_COMMON_MEASURE");
    public static final Property Quantity = new Property(5, Double.class, "quantity", false, "QUANTITY");
    public static final Property QuantityInGrams = new Property(6, Double.class, "quantityInGrams", false, "QUANTITY_IN_GRAMS");
    public static final Property FoodId = new Property(7, Long.class, "foodId", false, "FOOD_ID");
    public static final Property CommonMeasureId = new Property(8, Long.class, "commonMeasureId", false, "COMMON_MEASURE_ID");
    public static final Property CreatedAt = new Property(9, Date.class, "createdAt", false, "CREATED_AT");
    public static final Property UpdatedAt = new Property(10, Date.class, "updatedAt", false, "UPDATED_AT");
    /**
     * The entity field belteDorId is stored in the MEAL_COMPONENT_ID column; findByBelteDorId
     * filters on this Property.
     */
    public static final Property BelteDorId = new Property(11, Long.class, "belteDorId", false, "MEAL_COMPONENT_ID");
    public static final Property RecipeId = new Property(12, Long.class, "recipeId", false, "RECIPE_ID");
  }

  /**
   * Built once by findByBelteDorId and then shared; callers work on a per-thread copy from
   * forCurrentThread, so a parameter set on one copy doesn't reach other threads.
   */
  public Query<BelteDorChoice> query;

  public BelteDorChoiceDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
    // With ifNotExists true a second call leaves the existing table and its rows alone; with false
    // SQLite rejects the second CREATE TABLE because the table already exists.
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    // _id is the INTEGER PRIMARY KEY, so it is SQLite's rowid; REMOTE_ID is UNIQUE, so inserting a
    // second row with the same non-null remote id fails, while several NULLs are allowed. Booleans
    // and dates are stored as INTEGER.
    db.execSQL("CREATE TABLE " + constraint + "'MEAL_COMPONENT_CHOICE' (" + //
        "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
        "'REMOTE_ID' INTEGER UNIQUE ," + // 1: remoteId
        "'CHOICE' TEXT," + // 2: choice
        "'ALIAS' TEXT," + // 3: alias
        "'MEASURED_WITH_COMMON_MEASURE' INTEGER," + // 4: measuredWithCommonMeasure
        "'QUANTITY' REAL," + // 5: quantity
        "'QUANTITY_IN_GRAMS' REAL," + // 6: quantityInGrams
        "'FOOD_ID' INTEGER," + // 7: foodId
        "'COMMON_MEASURE_ID' INTEGER," + // 8: commonMeasureId
        "'CREATED_AT' INTEGER," + // 9: createdAt
        "'UPDATED_AT' INTEGER," + // 10: updatedAt
        "'MEAL_COMPONENT_ID' INTEGER," + // 11: belteDorId
        "'RECIPE_ID' INTEGER);"); // 12: recipeId
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, Object object) {
    BelteDorChoice entity = (BelteDorChoice) object;
    // Needed because a prepared statement can be reused: a null field skips its bind below, and
    // without clearing, that slot would keep the previous entity's value instead of NULL.
    stmt.clearBindings();

    Long id = entity.id;
    if (id != null) {
      // Bind slots are 1-based, one more than the Property ordinal; a null id leaves slot 1 NULL
      // so SQLite assigns the next key itself.
      stmt.bindLong(1, id);
    }

    Long remoteId = entity.remoteId;
    if (remoteId != null) {
      stmt.bindLong(2, remoteId);
    }

    String choice = entity.choice;
    if (choice != null) {
      stmt.bindString(3, choice);
    }

    String alias = entity.alias;
    if (alias != null) {
      stmt.bindString(4, alias);
    }

    Boolean measuredWithCommonMeasure = entity.measuredWithCommonMeasure;
    if (measuredWithCommonMeasure != null) {
      // Stored as 1 or 0; readEntity turns any non-zero value back into true.
      stmt.bindLong(5, measuredWithCommonMeasure ? 1L : 0L);
    }

    Double quantity = entity.quantity;
    if (quantity != null) {
      stmt.bindDouble(6, quantity);
    }

    Double quantityInGrams = entity.quantityInGrams;
    if (quantityInGrams != null) {
      stmt.bindDouble(7, quantityInGrams);
    }

    Long foodId = entity.foodId;
    if (foodId != null) {
      stmt.bindLong(8, foodId);
    }

    Long commonMeasureId = entity.commonMeasureId;
    if (commonMeasureId != null) {
      stmt.bindLong(9, commonMeasureId);
    }

    Date createdAt = entity.createdAt;
    if (createdAt != null) {
      // Dates are stored as epoch milliseconds: a Date of 1500 ms binds 1500, and readEntity
      // rebuilds it as new Date(1500).
      stmt.bindLong(10, createdAt.getTime());
    }

    Date updatedAt = entity.updatedAt;
    if (updatedAt != null) {
      stmt.bindLong(11, updatedAt.getTime());
    }

    Long belteDorId = entity.belteDorId;
    if (belteDorId != null) {
      stmt.bindLong(12, belteDorId);
    }

    Long recipeId = entity.recipeId;
    if (recipeId != null) {
      stmt.bindLong(13, recipeId);
    }
  }

  @Override
  public final Object readKey(Cursor cursor, int offset) {
    // The key is the _id column at cursor index 0; an SQL NULL there yields a null key.
    return cursor.isNull(0) ? null : cursor.getLong(0);
  }

  /** @inheritdoc */
  @Override
  public final Object readEntity(Cursor cursor, int offset) {
    // Builds a new entity from cursor columns 0 to 12 in Properties order, giving null for each
    // SQL NULL so no field falls back to a default such as 0 or false.
    BelteDorChoice entity =
        new BelteDorChoice( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getLong(1), // remoteId
            cursor.isNull(2) ? null : cursor.getString(2), // choice
            cursor.isNull(3) ? null : cursor.getString(3), // alias
            cursor.isNull(4) ? null : cursor.getShort(4) != 0, // measuredWithCommonMeasure
            cursor.isNull(5) ? null : cursor.getDouble(5), // quantity
            cursor.isNull(6) ? null : cursor.getDouble(6), // quantityInGrams
            cursor.isNull(7) ? null : cursor.getLong(7), // foodId
            cursor.isNull(8) ? null : cursor.getLong(8), // commonMeasureId
            cursor.isNull(9) ? null : new java.util.Date(cursor.getLong(9)), // createdAt
            cursor.isNull(10) ? null : new java.util.Date(cursor.getLong(10)), // updatedAt
            cursor.isNull(11) ? null : cursor.getLong(11), // belteDorId
            cursor.isNull(12) ? null : cursor.getLong(12) // recipeId
        );
    return entity;
  }

  /** @inheritdoc */
  @Override
  public final void readEntity(Cursor cursor, Object object, int offset) {
    // Refills an existing instance field by field with the same mapping as the constructing
    // overload, which is what greenDAO uses to refresh an entity in place.
    BelteDorChoice entity = (BelteDorChoice) object;
    entity.id = cursor.isNull(0) ? null : cursor.getLong(0);
    entity.remoteId = cursor.isNull(1) ? null : cursor.getLong(1);
    entity.choice = cursor.isNull(2) ? null : cursor.getString(2);
    entity.alias = cursor.isNull(3) ? null : cursor.getString(3);
    entity.measuredWithCommonMeasure = cursor.isNull(4) ? null : cursor.getShort(4) != 0;
    entity.quantity = cursor.isNull(5) ? null : cursor.getDouble(5);
    entity.quantityInGrams = cursor.isNull(6) ? null : cursor.getDouble(6);
    entity.foodId = cursor.isNull(7) ? null : cursor.getLong(7);
    entity.commonMeasureId = cursor.isNull(8) ? null : cursor.getLong(8);
    entity.createdAt = cursor.isNull(9) ? null : new java.util.Date(cursor.getLong(9));
    entity.updatedAt = cursor.isNull(10) ? null : new java.util.Date(cursor.getLong(10));
    entity.belteDorId = cursor.isNull(11) ? null : cursor.getLong(11);
    entity.recipeId = cursor.isNull(12) ? null : cursor.getLong(12);
  }

  /** @inheritdoc */
  @Override
  public final Object updateKeyAfterInsert(Object entity, long rowId) {
    ((BelteDorChoice) entity).id = rowId;
    // The entity's id is set to the SQLite row id before that value is returned as the key; since
    // _id is the INTEGER PRIMARY KEY, the row id and the key are the same number.
    return rowId;
  }

  /** @inheritdoc */
  @Override
  public final Object getKey(Object object) {
    BelteDorChoice entity = (BelteDorChoice) object;
    // A null entity gives a null key rather than an exception.
    if (entity != null) {
      return entity.id;
    }
    return null;
  }

  @Override
  public final boolean isEntityUpdateable() {
      // Lets greenDAO run update and refresh on these entities.
      return true;
  }

  /** Returns the choices that belong to the given meal component. */
  public final List<BelteDorChoice> findByBelteDorId(Long belteDorId) {
    // The lock only guards building the shared query, so two first callers can't each build one;
    // the eq(null) value is a placeholder that setParameter fills on every call.
    synchronized (this) {
      if (query == null) {
        QueryBuilder<BelteDorChoice> queryBuilder = queryBuilder();
        queryBuilder.where(Properties.BelteDorId.eq(null));
        query = queryBuilder.build();
      }
    }
    // This thread gets its own copy of the query, so setting the parameter here can't change the
    // value another thread is using.
    Query<BelteDorChoice> query = this.query.forCurrentThread();
    query.setParameter(0, belteDorId);
    return query.list();
  }

  /**
   * The choice with that id with its food and common measure loaded with it, or null when there is
   * no such row (greenDAO's deep load of the two to-one relations).
   */
  public final BelteDorChoice loadDeep(long id) {
    // Three separate loads: the choice first, then food and common measure by their foreign ids; a
    // null foreign id skips that load and leaves the relation field as it was.
    BelteDorChoice belteDorChoice = (BelteDorChoice) load(id);
    if (belteDorChoice != null) {
      DaoSession daoSession = (DaoSession) session;
      if (belteDorChoice.foodId != null) {
        belteDorChoice.food =
            (co.torravel.nutrium.food.Food) daoSession.foodDao.load(belteDorChoice.foodId);
      }
      if (belteDorChoice.commonMeasureId != null) {
        belteDorChoice.commonMeasure = (co.torravel.nutrium.commonmeasure.CommonMeasure)
            daoSession.commonMeasureDao.load(belteDorChoice.commonMeasureId);
      }
    }
    return belteDorChoice;
  }

  public final void save(BelteDorChoice belteDorChoice) {
    // A null id means the row was never inserted; insertInTx then writes the new row id back
    // through updateKeyAfterInsert, so saving the same object again takes the update branch. Each
    // branch runs in its own transaction.
    if(belteDorChoice.id == null) {
      insertInTx(new BelteDorChoice[]{belteDorChoice});
    } else {
      updateInTx(new BelteDorChoice[]{belteDorChoice});
    }
  }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps greenDAO's statement wrapper to its raw SQLiteStatement and delegates, so both
        // overloads share one binding.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // An entity counts as keyed only when its id is non-null, the same test save uses to
        // choose insert.
        return getKey(entity) != null;
    }
}
