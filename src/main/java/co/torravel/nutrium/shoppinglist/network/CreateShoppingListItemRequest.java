/*
 * Immutable Gson request body for adding an item to a shopping list, sent by
 * ShoppingListItemService.create. The new item is identified by a client-supplied uuid and an
 * alias, and the target list id travels in the JSON body rather than in the URL path.
 */
package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

public class CreateShoppingListItemRequest {

    @SerializedName ("shopping_list_id")
    private final long mShoppingListId;

    @SerializedName ("uuid")
    private final String mUuid;

    @SerializedName ("alias")
    private final String mAlias;

    public CreateShoppingListItemRequest(long shoppingListId, String uuid, String alias) {
        mShoppingListId = shoppingListId;
        mUuid = uuid;
        mAlias = alias;
    }

    public String getAlias() {
        return mAlias;
    }

    public long getShoppingListId() {
        return mShoppingListId;
    }

    public String getUuid() {
        return mUuid;
    }
}
