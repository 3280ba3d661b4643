/*
 * Defers reading a shopping list's items until call() runs. Nothing touches the store at
 * construction, so the caller decides when, and on which thread, the read happens.
 */
package items;

import app.dao.entity.ShoppingListItem;

import java.util.List;
import java.util.concurrent.Callable;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;

/**
 * Reads the items of one shopping list from the device's store (kind 1: the list's items).
 */
public final class ItemsCallable implements Callable<List<ShoppingListItem>> {
    public final ShoppingListItemRepositoryImpl repository;
    public final long shoppingListId;
    public final int kind;

    public ItemsCallable(ShoppingListItemRepositoryImpl repository, long shoppingListId, int kind) {
        this.repository = repository;
        this.shoppingListId = shoppingListId;
        this.kind = kind;
    }

    @Override
    public List<ShoppingListItem> call() {
        // Queries the repository's DAO session on whichever thread invokes call(), filtering by
        // the list id captured at construction.
        return repository.daoSession.shoppingListItemDao.findByShoppingListId(shoppingListId);
    }
}
