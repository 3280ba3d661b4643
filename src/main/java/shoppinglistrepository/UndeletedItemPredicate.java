/*
 * Singleton predicate that keeps items whose checked flag is false; any other object fails with
 * ClassCastException.
 */
package shoppinglistrepository;

import app.dao.entity.ShoppingListItem;

import java.util.function.Predicate;

public final class UndeletedItemPredicate implements Predicate {

    public static final UndeletedItemPredicate INSTANCE = new UndeletedItemPredicate();

    @Override
    public final boolean test(Object obj) {
        return !((ShoppingListItem) obj).checked;
    }
}
