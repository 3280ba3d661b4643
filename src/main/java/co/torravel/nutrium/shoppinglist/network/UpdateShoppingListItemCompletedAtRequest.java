/*
 * Body for ShoppingListItemService.updateCompletedAt that sends only the completed flag; the flag
 * is a primitive boolean, so it is always present in the JSON.
 */
package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

public class UpdateShoppingListItemCompletedAtRequest {

    @SerializedName ("completed")
    private final boolean mCompleted;

    public UpdateShoppingListItemCompletedAtRequest(boolean completed) {
        mCompleted = completed;
    }

    public boolean isCompleted() {
        return mCompleted;
    }
}
