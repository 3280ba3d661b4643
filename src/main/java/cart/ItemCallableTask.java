package cart;

import app.dao.entity.ShoppingListItem;

import java.util.concurrent.Callable;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;

/**
 * Saves an item change that goes to the server later (kind 1: an unchecked item) in the device's
 * store and gives the item.
 */
public final class ItemCallableTask implements Callable<ShoppingListItem> {
    public final ShoppingListItemRepositoryImpl repository;
    public final ShoppingListItem item;
    public final int kind;

    public ItemCallableTask(ShoppingListItemRepositoryImpl repository, ShoppingListItem item, int kind) {
        this.repository = repository;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public ShoppingListItem call() {
        repository.daoSession.shoppingListItemDao.updateInTx(new ShoppingListItem[]{item});
        return item;
    }
}
