/*
 * Maps rows of the SHOPPING_LIST_ITEM table to and from ShoppingListItem objects for greenDAO's
 * AbstractDao, and adds lookups, deletes and upserts scoped to one shopping list. Entity fields
 * fill the columns by position: parentId is REMOTE_ID, code is UUID and sequence is
 * SHOPPING_LIST_ID, so the queries below compare those columns with those fields. Before writing
 * each item, upsertItems relies on findExisting to match it to a stored row, first by remote id
 * and then by uuid within its list. Queries come from queryBuilder() inside synchronized (this)
 * blocks, and the one cached query is copied per thread before its parameter is set.
 */
package co.torravel.nutrium.shoppinglist;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao.entity.ShoppingListItem;

import java.util.Date;
import java.util.List;


import app.dao2.DaoSession;

import entity.BaseEntity;

/**
 * DAO for table "SHOPPING_LIST_ITEM".
*/
public final class ShoppingListItemDao extends AbstractDao {

    public static final String TABLENAME = "SHOPPING_LIST_ITEM";

    /**
     * Properties of entity ShoppingListItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Here the id is a nullable Long, so an item that has not been inserted has no key until
         * updateKeyAfterInsert fills it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Uuid = new Property(2, String.class, "uuid", false, "UUID");
        public final static Property ShoppingListItemTypeId = new Property(3, int.class, "shoppingListItemTypeId", false, "SHOPPING_LIST_ITEM_TYPE_ID");
        public final static Property TranslatedName = new Property(4, String.class, "translatedName", false, "TRANSLATED_NAME");
        public final static Property Alias = new Property(5, String.class, "alias", false, "ALIAS");
        public final static Property FoodGroupId = new Property(6, Integer.class, "foodGroupId", false, "FOOD_GROUP_ID");
        public final static Property MinQuantityInGrams = new Property(7, Double.class, "minQuantityInGrams", false, "MIN_QUANTITY_IN_GRAMS");
        public final static Property MaxQuantityInGrams = new Property(8, Double.class, "maxQuantityInGrams", false, "MAX_QUANTITY_IN_GRAMS");
        public final static Property MinMealsServed = new Property(9, Integer.class, "minMealsServed", false, "MIN_MEALS_SERVED");
        public final static Property MaxMealsServed = new Property(10, Integer.class, "maxMealsServed", false, "MAX_MEALS_SERVED");
        public final static Property ChosenQuantityInGrams = new Property(11, Double.class, "chosenQuantityInGrams", false, "CHOSEN_QUANTITY_IN_GRAMS");
        public final static Property ChosenMealsServed = new Property(12, Integer.class, "chosenMealsServed", false, "CHOSEN_MEALS_SERVED");
        public final static Property CompletedAt = new Property(13, Date.class, "completedAt", false, "COMPLETED_AT");
        public final static Property IsSync = new Property(14, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property IsDeleted = new Property(15, boolean.class, "isDeleted", false, "IS_DELETED");
        public final static Property CreatedAt = new Property(16, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(17, Date.class, "updatedAt", false, "UPDATED_AT");
        /**
         * SHOPPING_LIST_ID is the last column, ordinal 18; readEntity reads it into sequence and
         * bindValues binds it at index 19.
         */
        public final static Property ShoppingListId = new Property(18, long.class, "shoppingListId", false, "SHOPPING_LIST_ID");
    };

    /** Cached query for the items of one shopping list; the list id is bound on each call. */
    public Query<ShoppingListItem> shoppingList_ShoppingListItemsQuery;

    public ShoppingListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        ShoppingListItem entity = (ShoppingListItem) object;
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.parentId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.code = cursor.getString(offset + 2);
        entity.typeId = cursor.getInt(offset + 3);
        entity.name = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.customName = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.groupId = cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6);
        entity.price = cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7);
        entity.unitPrice = cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8);
        entity.minQuantity = cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9);
        entity.maxQuantity = cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10);
        entity.weight = cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11);
        entity.sortOrder = cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12);
        // A NULL in COMPLETED_AT stays a null removedAt instead of becoming a Date at epoch zero.
        entity.removedAt = cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13));
        entity.checked = cursor.getShort(offset + 14) != 0;
        entity.archived = cursor.getShort(offset + 15) != 0;
        entity.createdAt = new java.util.Date(cursor.getLong(offset + 16));
        entity.updatedAt = new java.util.Date(cursor.getLong(offset + 17));
        // The owning shopping list's id lands in sequence, the field that findExisting uses to
        // scope its uuid lookup.
        entity.sequence = cursor.getLong(offset + 18);
     }

    /** Updates the given items in one transaction (the array form app.di.ItemFunction calls). */
    public final void update(ShoppingListItem[] items) {
        // The cast passes the array as the varargs array itself, so each element is updated rather
        // than the array being treated as one entity.
        updateInTx((Object[]) items);
    }

    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((ShoppingListItem) entity).id = rowId;
        // Writes SQLite's row id back into the entity, so that later updates and getKey use it.
        return rowId;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        ShoppingListItem entity = (ShoppingListItem) object;
        // Clearing first matters because many columns are optional: an unbound slot stays NULL
        // instead of keeping a value from the previous row bound on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long parentId = entity.parentId;
        if (parentId != null) {
            stmt.bindLong(2, parentId);
        }
        // code must not be null, because bindString rejects null; UUID is the column that
        // findExisting falls back to.
        stmt.bindString(3, entity.code);
        stmt.bindLong(4, entity.typeId);
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String customName = entity.customName;
        if (customName != null) {
            stmt.bindString(6, customName);
        }
 
        Integer groupId = entity.groupId;
        if (groupId != null) {
            stmt.bindLong(7, groupId);
        }
 
        Double price = entity.price;
        if (price != null) {
            stmt.bindDouble(8, price);
        }
 
        Double unitPrice = entity.unitPrice;
        if (unitPrice != null) {
            stmt.bindDouble(9, unitPrice);
        }
 
        Integer minQuantity = entity.minQuantity;
        if (minQuantity != null) {
            stmt.bindLong(10, minQuantity);
        }
 
        Integer maxQuantity = entity.maxQuantity;
        if (maxQuantity != null) {
            stmt.bindLong(11, maxQuantity);
        }
 
        Double weight = entity.weight;
        if (weight != null) {
            stmt.bindDouble(12, weight);
        }
 
        Integer sortOrder = entity.sortOrder;
        if (sortOrder != null) {
            stmt.bindLong(13, sortOrder);
        }
 
        Date removedAt = entity.removedAt;
        if (removedAt != null) {
            stmt.bindLong(14, removedAt.getTime());
        }
        // checked and archived become 1 or 0 in IS_SYNC and IS_DELETED; findActiveByShoppingListId
        // filters on IS_DELETED, so archived items drop out of its results.
        stmt.bindLong(15, entity.checked ? 1L : 0L);
        stmt.bindLong(16, entity.archived ? 1L : 0L);
        stmt.bindLong(17, entity.createdAt.getTime());
        stmt.bindLong(18, entity.updatedAt.getTime());
        // sequence must hold the list id, since it is the value that findByShoppingListId and
        // deleteByShoppingListId match.
        stmt.bindLong(19, entity.sequence);
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // Unlike in the DAOs with primitive keys, a NULL key maps to null here; the value still
        // comes from cursor column 0, whatever the offset.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /** @inheritdoc */
    @Override
    public final Object getKey(Object entity) {
        BaseEntity baseEntity = (ShoppingListItem) entity;
        // Null for a null entity or for an item whose id is still null; hasKey reports false in
        // both cases.
        return baseEntity != null ? baseEntity.id : null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        ShoppingListItem entity = new ShoppingListItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // parentId
            cursor.getString(offset + 2), // code
            cursor.getInt(offset + 3), // typeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // customName
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // groupId
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // price
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // unitPrice
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // minQuantity
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // maxQuantity
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // weight
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // sortOrder
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)), // removedAt
            cursor.getShort(offset + 14) != 0, // checked
            cursor.getShort(offset + 15) != 0, // archived
            new java.util.Date(cursor.getLong(offset + 16)), // createdAt
            new java.util.Date(cursor.getLong(offset + 17)), // updatedAt
            cursor.getLong(offset + 18) // sequence
        );
        return entity;
    }
    
    /** Returns all items of the given shopping list, building the cached query on first use. */
    public final List<ShoppingListItem> findByShoppingListId(long shoppingListId) {
        synchronized (this) {
            // The query is built once, and the lock keeps two first callers from building it
            // twice.
            if (shoppingList_ShoppingListItemsQuery == null) {
                QueryBuilder<ShoppingListItem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real list id is set on each call below.
                queryBuilder.where(Properties.ShoppingListId.eq(null));
                shoppingList_ShoppingListItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so setting its parameter does not race
        // with other threads using the cached query.
        Query<ShoppingListItem> query = shoppingList_ShoppingListItemsQuery.forCurrentThread();
        query.setParameter(0, shoppingListId);
        return query.list();
    }

	/**
	 * Deletes every item of the list with one SQL DELETE; entities already loaded are not detached
	 * from the session's identity scope.
	 */
	public final void deleteByShoppingListId(long shoppingListId) {
		synchronized (this) {
			QueryBuilder<ShoppingListItem> queryBuilder = queryBuilder();
			Property where = Properties.ShoppingListId;
			queryBuilder.where(where.eq(shoppingListId));
			queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
		}
	}

	/**
	 * Unlike findByShoppingListId, this builds a fresh query on each call without the lock, and
	 * keeps only rows whose IS_DELETED is false, the column that bindValues fills from archived.
	 */
	public final List<ShoppingListItem> findActiveByShoppingListId(long shoppingListId) {
		QueryBuilder<ShoppingListItem> queryBuilder = queryBuilder();
		Property shoppingListIdProperty = Properties.ShoppingListId;
		Property isDeletedProperty = Properties.IsDeleted;
		WhereCondition inShoppingList = shoppingListIdProperty.eq(shoppingListId);
		WhereCondition isNotDeleted = isDeletedProperty.eq(false);
		// The extra condition goes in the varargs array, so greenDAO joins both conditions with
		// AND.
		Query<ShoppingListItem> query = queryBuilder.where(inShoppingList, new WhereCondition[]{ isNotDeleted }).build();
		return query.list();
	}

	/** Stores the items, reusing the local id of an already stored matching item. */
	public final void upsertItems(ShoppingListItem... items) {
        // Each item gets its own insertOrReplaceInTx call, so a failure partway through leaves the
        // earlier items stored.
        for (ShoppingListItem item : items) {
            ShoppingListItem existingItem = findExisting(item);
            if (existingItem != null) {
                // Copying the stored row's local id makes the insert-or-replace overwrite that row
                // instead of adding a duplicate; for example, an incoming item with remote id 42
                // and no local id takes the id of the stored row whose REMOTE_ID is 42.
                item.id = existingItem.id;
            }
            // Without a match, the item is written with whatever id it already carries.
            insertOrReplaceInTx(item);
        }
    }

    /** Looks up a stored item by remote id, falling back to the uuid within the same shopping list. */
    public final ShoppingListItem findExisting(ShoppingListItem item) {
        ShoppingListItem existingItem = null;
        // The remote-id lookup runs only when the item carries one in parentId, the field bound to
        // REMOTE_ID.
        if (item.parentId != null) {
            Query<ShoppingListItem> query;
            synchronized (this) {
                query = queryBuilder().where(Properties.RemoteId.eq(item.parentId)).build();
            }
            // unique() returns null when no row matches and throws a DaoException when more than
            // one row matches.
            existingItem = query.unique();
        }
        // Fallback: match UUID together with SHOPPING_LIST_ID, taken from code and sequence, so
        // the same uuid in another list is not matched.
        if (existingItem == null) {
            Query<ShoppingListItem> query;
            synchronized (this) {
                query = queryBuilder().where(Properties.Uuid.eq(item.code), Properties.ShoppingListId.eq(item.sequence)).build();
            }
            existingItem = query.unique();
        }
        return existingItem;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        // Unwraps greenDAO's statement, so both bindValues overloads share one binding routine.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
