package responses;

import co.torravel.nutrium.shoppinglist.network.ShoppingListResponse;

import java.util.function.Function;

/**
 * The server id of a fetched shopping list (ID_OF), to compare the fetched lists with the stored ones.
 */
public final class ResponseIdFunctions {
    public static final Function<ShoppingListResponse, Long> ID_OF = ShoppingListResponse::getId;

    private ResponseIdFunctions() {
    }
}
