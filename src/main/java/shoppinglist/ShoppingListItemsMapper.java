/*
 * Looks up the stored items of the shopping list whose id it is given, through the repository's
 * DAO session; apply casts its argument to Long.
 */
package shoppinglist;

import java.util.function.Function;

import shoppinglistrepository.ShoppingListRepositoryImpl;

/** The stored items of the shopping list with this id. */
public final class ShoppingListItemsMapper implements Function<Object, Object> {
    public final ShoppingListRepositoryImpl repository;

    public ShoppingListItemsMapper(ShoppingListRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object shoppingListId) {
        return repository.daoSession.shoppingListItemDao.findByShoppingListId((Long) shoppingListId);
    }
}
