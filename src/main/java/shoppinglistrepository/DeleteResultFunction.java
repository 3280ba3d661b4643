package shoppinglistrepository;

import co.torravel.nutrium.shoppinglist.network.ShoppingListResponse;
import co.torravel.nutrium.shoppinglist.network.SingleShoppingListResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * The server deleted a list: it is removed from the device too (items, remote key and row), and
 * the result says it is gone.
 */
public final class DeleteResultFunction implements Function<SingleShoppingListResponse, ShoppingListResult> {
    public final ShoppingListRepositoryImpl repository;

    public DeleteResultFunction(ShoppingListRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public ShoppingListResult apply(SingleShoppingListResponse response) {
        ShoppingListResponse list = response.getShoppingList();
        if (list != null && list.getId() != null) {
            repository.deleteLocalListById(list.getId());
        }
        return new ShoppingListResult.DeletionResult(true);
    }
}
