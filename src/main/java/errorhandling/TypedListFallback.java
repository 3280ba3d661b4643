package errorhandling;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import shoppinglistrepository.ShoppingListRepositoryImpl;
import shoppinglistrepository.ShoppingListResult;

/**
 * Failure of creating an automatic list of weeks (kind 10): refused by the server (422, e.g. no meal plan to build it from), the result offers to try again (DeletionResult(true): the new list screen shows its dialog with a retry); other errors pass on.
 */
public final class TypedListFallback implements Function<Throwable, SingleSource<ShoppingListResult>> {
    public final ShoppingListRepositoryImpl repository;
    public final int kind;

    public TypedListFallback(ShoppingListRepositoryImpl repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public SingleSource<ShoppingListResult> apply(Throwable error) {
        if (repository.isValidationError(error)) {
            return Single.just(new ShoppingListResult.DeletionResult(true));
        }
        return Single.error(error);
    }
}
