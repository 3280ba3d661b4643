package shoppinglistrepository;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Failure of fetching one list from the server: offline the list as stored on the device is
 * given; other errors (a list the server no longer has, 404, included) pass on, so the screen
 * can say so.
 */
public final class GetListFallback implements Function<Throwable, SingleSource<ShoppingListResult>> {
    public final ShoppingListRepositoryImpl repository;
    public final long listId;

    public GetListFallback(ShoppingListRepositoryImpl repository, long listId) {
        this.repository = repository;
        this.listId = listId;
    }

    @Override
    public SingleSource<ShoppingListResult> apply(Throwable error) {
        if (repository.isNetworkError(error)) {
            return repository.getLocalList(listId);
        }
        return Single.error(error);
    }
}
