package itemupdate;

import app.dao.entity.ShoppingListItem;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;

/**
 * Failure of an item update sent to the server (kind 3): offline the change is kept on the device,
 * an item the server no longer has is stored as a local one; other errors pass on.
 */
public final class UpdateItemFallback implements Function<Throwable, SingleSource<ShoppingListItem>> {
    public final ShoppingListItemRepositoryImpl repository;
    public final ShoppingListItem item;
    public final int kind;

    public UpdateItemFallback(ShoppingListItemRepositoryImpl repository, ShoppingListItem item, int kind) {
        this.repository = repository;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public SingleSource<ShoppingListItem> apply(Throwable error) {
        return repository.handleItemError(item, error, false);
    }
}
