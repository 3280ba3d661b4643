package shoppinglist;

import java.util.function.Function;

import shoppinglistrepository.ShoppingListRepositoryImpl;

/**
 * The stored shopping list with this id, one the server no longer lists (auth.AuthTask's default
 * kind then deletes it).
 */
public final class StaleShoppingListMapper implements Function<Object, Object> {
    public final ShoppingListRepositoryImpl repository;

    public StaleShoppingListMapper(ShoppingListRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object shoppingListId) {
        return repository.daoSession.shoppingListDao.load((Long) shoppingListId);
    }
}
