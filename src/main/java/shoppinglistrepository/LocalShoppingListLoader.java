/*
 * Loads one shopping list from the local store by its key when called, and wraps it as a result
 * for the repository's getLocalList.
 */
package shoppinglistrepository;

import app.dao.entity.DietEntry;

import java.util.concurrent.Callable;

public final class LocalShoppingListLoader implements Callable {
    public final ShoppingListRepositoryImpl repository;
    public final long listId;

    public LocalShoppingListLoader(ShoppingListRepositoryImpl repository, long listId) {
        this.repository = repository;
        this.listId = listId;
    }

    @Override
    public final Object call() {
        DietEntry shoppingList = (DietEntry) this.repository.daoSession.shoppingListDao.load(this.listId);
        // A missing row becomes DeletionResult(false) rather than an error, so callers must check
        // the result type.
        return shoppingList != null ? new ShoppingListResult.ShoppingListLoaded(shoppingList) : new ShoppingListResult.DeletionResult(false);
    }
}
