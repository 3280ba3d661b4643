package shoppinglistrepository;

import app.dao.entity.ShoppingListItem;

/**
 * Parses an update response with the item's sequence as list id and saves it.
 */
public final class ShoppingListItemUpdateTransformer implements vm.r_2 {
    public final ShoppingListItemRepositoryImpl repository;
    public final ShoppingListItem item;

    public ShoppingListItemUpdateTransformer(ShoppingListItemRepositoryImpl shoppingListItemRepositoryImpl, ShoppingListItem shoppingListItem) {
        this.repository = shoppingListItemRepositoryImpl;
        this.item = shoppingListItem;
    }

    @Override
    public final vm.q_2 a(vm.o_2 responseObservable) {
        return this.repository.parseAndSaveItem(responseObservable, this.item.sequence);
    }
}
