package measurement;

import app.dao.entity.ShoppingListItem;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;

/**
 * Failure of an item deletion sent to the server (kind 3): offline the item stays archived on the
 * device for a later sync; an item the server no longer has is removed from the device too; other
 * errors pass on.
 */
public final class DeleteItemFallback implements Function<Throwable, SingleSource<ShoppingListItem>> {
    public final ShoppingListItemRepositoryImpl repository;
    public final ShoppingListItem item;
    public final int kind;

    public DeleteItemFallback(ShoppingListItemRepositoryImpl repository, ShoppingListItem item, int kind) {
        this.repository = repository;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public SingleSource<ShoppingListItem> apply(Throwable error) {
        if (repository.isNotFound(error) && !repository.isNetworkError(error)) {
            repository.daoSession.shoppingListItemDao.deleteByKey(item.id);
            return Single.just(item);
        }
        return repository.handleItemError(item, error, true);
    }
}
