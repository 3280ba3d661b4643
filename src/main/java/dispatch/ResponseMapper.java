package dispatch;

import co.torravel.nutrium.shoppinglist.network.ShoppingListItemResponse;
import co.torravel.nutrium.shoppinglist.network.SingleShoppingListItemResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * The answer mappers of the item deletion: ITEM_RESPONSE unwraps the item of a single-item answer
 * (as fitness.SingleResponseMapper.ITEM_RESPONSE does for the other item requests).
 */
public final class ResponseMapper implements Function<SingleShoppingListItemResponse, ShoppingListItemResponse> {
    public static final ResponseMapper ITEM_RESPONSE = new ResponseMapper();

    private ResponseMapper() {
    }

    @Override
    public ShoppingListItemResponse apply(SingleShoppingListItemResponse response) {
        return fitness.SingleResponseMapper.ITEM_RESPONSE.apply(response);
    }
}
