/*
 * Maps a shopping list response to its creation time in epoch milliseconds. The maximum is taken
 * by the caller's stream, and the code matches ShoppingListCreatedAtMillisMin.
 */
package shoppinglistrepository;

import co.torravel.nutrium.shoppinglist.network.ShoppingListResponse;

import util.ConstantsHolder;

import java.util.function.ToLongFunction;

public final class ShoppingListCreatedAtMillisMax implements ToLongFunction {

    public static final ShoppingListCreatedAtMillisMax INSTANCE = new ShoppingListCreatedAtMillisMax();

    @Override
    public final long applyAsLong(Object obj) {
        return ConstantsHolder.parseDate(((ShoppingListResponse) obj).getCreatedAt()).getTime();
    }
}
