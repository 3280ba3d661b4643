package duplication;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import shoppinglistrepository.ShoppingListRepositoryImpl;
import shoppinglistrepository.ShoppingListResult;

/**
 * Failure of duplicating a list (kind 3): a list the server no longer has (404) is removed from
 * the device and reported as deleted (the screen reloads); other errors pass on.
 */
public final class DuplicateListFallback implements Function<Throwable, SingleSource<ShoppingListResult>> {
    public final ShoppingListRepositoryImpl repository;
    public final long listId;
    public final int kind;

    public DuplicateListFallback(ShoppingListRepositoryImpl repository, long listId, int kind) {
        this.repository = repository;
        this.listId = listId;
        this.kind = kind;
    }

    @Override
    public SingleSource<ShoppingListResult> apply(Throwable error) {
        if (repository.isNotFound(error)) {
            repository.deleteLocalListById(listId);
            return Single.just(new ShoppingListResult.DeletionResult(true));
        }
        return Single.error(error);
    }
}
