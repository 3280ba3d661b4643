/*
 * Plugs the repository's parse-and-save chain into a create request's Single through compose. It
 * keeps the item whose sequence the parsing needs.
 */
package shoppinglistrepository;

import app.dao.entity.ShoppingListItem;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

public final class ShoppingListItemCreateTransformer implements SingleTransformer {
    public final ShoppingListItemRepositoryImpl repository;
    public final ShoppingListItem item;

    public ShoppingListItemCreateTransformer(ShoppingListItemRepositoryImpl shoppingListItemRepositoryImpl, ShoppingListItem shoppingListItem) {
        this.repository = shoppingListItemRepositoryImpl;
        this.item = shoppingListItem;
    }

    @Override
    public final SingleSource apply(Single responseObservable) {
        // parseAndSaveItem receives the item's sequence as the id it hands to the item parser.
        // Nothing runs until the composed Single is subscribed.
        return this.repository.parseAndSaveItem(responseObservable, this.item.sequence);
    }
}
