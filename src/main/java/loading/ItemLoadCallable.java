package loading;

import app.dao.entity.ShoppingListItem;

import java.util.concurrent.Callable;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;

/**
 * Reads one shopping list item from the device's store by its id (kind 1); null (nothing, for a
 * Maybe) when it is not stored.
 */
public final class ItemLoadCallable implements Callable<ShoppingListItem> {
    public final ShoppingListItemRepositoryImpl repository;
    public final long itemId;
    public final int kind;

    public ItemLoadCallable(ShoppingListItemRepositoryImpl repository, long itemId, int kind) {
        this.repository = repository;
        this.itemId = itemId;
        this.kind = kind;
    }

    @Override
    public ShoppingListItem call() {
        return (ShoppingListItem) repository.daoSession.shoppingListItemDao.load(itemId);
    }
}
