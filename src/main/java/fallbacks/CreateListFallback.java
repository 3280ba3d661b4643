package fallbacks;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import shoppinglistrepository.ShoppingListRepositoryImpl;
import shoppinglistrepository.ShoppingListResult;

/**
 * Failure of creating a list (kind 11): refused by the server (422, e.g. a blank name), nothing was created (DeletionResult(false): the screen stops loading); other errors pass on.
 */
public final class CreateListFallback implements Function<Throwable, SingleSource<ShoppingListResult>> {
    public final ShoppingListRepositoryImpl repository;
    public final int kind;

    public CreateListFallback(ShoppingListRepositoryImpl repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public SingleSource<ShoppingListResult> apply(Throwable error) {
        if (repository.isValidationError(error)) {
            return Single.just(new ShoppingListResult.DeletionResult(false));
        }
        return Single.error(error);
    }
}
