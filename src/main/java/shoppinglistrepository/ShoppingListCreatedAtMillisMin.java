/*
 * Maps a shopping list response to its creation time in epoch milliseconds. The minimum is taken
 * by the caller's stream, and the code matches ShoppingListCreatedAtMillisMax.
 */
package shoppinglistrepository;

import co.torravel.nutrium.shoppinglist.network.ShoppingListResponse;

import util.ConstantsHolder;

import java.util.function.ToLongFunction;

public final class ShoppingListCreatedAtMillisMin implements ToLongFunction {

    public static final ShoppingListCreatedAtMillisMin INSTANCE = new ShoppingListCreatedAtMillisMin();

    @Override
    public final long applyAsLong(Object obj) {
        return ConstantsHolder.parseDate(((ShoppingListResponse) obj).getCreatedAt()).getTime();
    }
}
