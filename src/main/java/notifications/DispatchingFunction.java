package notifications;

import app.dao.entity.ShoppingListItem;

import co.torravel.nutrium.shoppinglist.network.ShoppingListItemParser;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;
import shoppinglistrepository.ShoppingListRepositoryImpl;
import shoppinglistrepository.ShoppingListResult;

/**
 * Steps of the shopping list repositories, by kind:
 * 13 (item repository) stores the parsed item of a server answer on the device and gives it;
 * 14 (list repository, duplicating) turns a duplication the server refused (422) into a result
 * that did not happen (DeletionResult(false): the screen shows its error dialog); other errors pass
 * on to the next fallback.
 */
@SuppressWarnings("rawtypes")
public final class DispatchingFunction implements Function {
    public final Object repository;
    public final int kind;

    public DispatchingFunction(Object repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) throws Throwable {
        switch (kind) {
            case 13: {
                ShoppingListItemRepositoryImpl itemRepository = (ShoppingListItemRepositoryImpl) repository;
                ShoppingListItem item = ((ShoppingListItemParser) value).getShoppingListItem();
                itemRepository.database.beginTransaction();
                try {
                    itemRepository.saveItemLocally(item);
                    itemRepository.database.setTransactionSuccessful();
                } finally {
                    itemRepository.database.endTransaction();
                }
                return item;
            }
            case 14: {
                ShoppingListRepositoryImpl listRepository = (ShoppingListRepositoryImpl) repository;
                Throwable error = (Throwable) value;
                if (listRepository.isValidationError(error)) {
                    return Single.just(new ShoppingListResult.DeletionResult(false));
                }
                return Single.error(error);
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
