/*
 * Envelope for the single-list endpoints that unwraps the list from the shopping_list key of the
 * JSON reply.
 */
package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

public class SingleShoppingListResponse {

    @SerializedName ("shopping_list")
    private ShoppingListResponse mShoppingList;

    public ShoppingListResponse getShoppingList() {
        return mShoppingList;
    }
}
