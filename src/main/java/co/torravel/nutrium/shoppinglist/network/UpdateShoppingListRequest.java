package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a shopping list update: the new name.
 */
public class UpdateShoppingListRequest {

    @SerializedName ("name")
    private final String mName;

    public UpdateShoppingListRequest(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
