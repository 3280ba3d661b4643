/*
 * Maps a single-item answer to the item it wraps, through the one shared instance that the private
 * constructor allows; the answer passed in must not be null.
 */
package fitness;

import co.torravel.nutrium.shoppinglist.network.ShoppingListItemResponse;
import co.torravel.nutrium.shoppinglist.network.SingleShoppingListItemResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Unwraps the one shopping list item of a single-item answer ({"shopping_list_item": {...}}).
 */
public final class SingleResponseMapper implements Function<SingleShoppingListItemResponse, ShoppingListItemResponse> {
    public static final SingleResponseMapper ITEM_RESPONSE = new SingleResponseMapper();

    private SingleResponseMapper() {
    }

    @Override
    public ShoppingListItemResponse apply(SingleShoppingListItemResponse response) {
        return response.getShoppingListItem();
    }
}
