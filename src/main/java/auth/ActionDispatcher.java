package auth;

import co.torravel.nutrium.shoppinglist.network.ShoppingListParser;

import io.reactivex.rxjava3.functions.Function;

import shoppinglistrepository.ShoppingListRepositoryImpl;

/**
 * Steps of the shopping list repository's answer handling, by kind: 15 stores a parsed list with
 * its items on the device, in one transaction, and gives the stored list.
 */
public final class ActionDispatcher implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 15) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        ShoppingListRepositoryImpl repository = (ShoppingListRepositoryImpl) target;
        repository.database.beginTransaction();
        try {
            Object stored = repository.saveParsedList((ShoppingListParser) value);
            repository.database.setTransactionSuccessful();
            return stored;
        } finally {
            repository.database.endTransaction();
        }
    }
}
