package loading;

import app.dao.entity.ShoppingListItem;

import java.util.concurrent.Callable;

import org.greenrobot.greendao.identityscope.IdentityScope;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;

/**
 * Reads one shopping list item from the device's store by its id (kind 1); null (nothing, for a
 * Maybe) when it is not stored. It is read anew from the store, not taken from the session's
 * cache, so the changes made to it before they are stored don't reach the instance the list shows.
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
        ((IdentityScope) repository.daoSession.shoppingListItemScope.getIdentityScope()).remove(itemId);
        return (ShoppingListItem) repository.daoSession.shoppingListItemDao.load(itemId);
    }
}
