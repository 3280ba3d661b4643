/*
 * Envelope for the item endpoints, whose JSON reply wraps the item under a shopping_list_item key
 * that getShoppingListItem unwraps.
 */
package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

public class SingleShoppingListItemResponse {

    @SerializedName ("shopping_list_item")
    private ShoppingListItemResponse mShoppingListItem;

    public ShoppingListItemResponse getShoppingListItem() {
        return mShoppingListItem;
    }
}
