package shoppinglistrepository;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Failure of deleting a list on the server: a list the server no longer has (404) is removed from
 * the device and counts as deleted; offline the deletion still reports success
 * (recoverFromNetworkError); other errors pass on.
 */
public final class DeleteListFallback implements Function<Throwable, SingleSource<ShoppingListResult>> {
    public final ShoppingListRepositoryImpl repository;
    public final long listId;

    public DeleteListFallback(ShoppingListRepositoryImpl repository, long listId) {
        this.repository = repository;
        this.listId = listId;
    }

    @Override
    public SingleSource<ShoppingListResult> apply(Throwable error) {
        if (repository.isNotFound(error)) {
            repository.deleteLocalListById(listId);
            return Single.just(new ShoppingListResult.DeletionResult(true));
        }
        return ShoppingListRepositoryImpl.recoverFromNetworkError(repository, error);
    }
}
