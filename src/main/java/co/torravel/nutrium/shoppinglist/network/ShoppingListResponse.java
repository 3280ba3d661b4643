/*
 * Gson model of a shopping list from the API, with its id and timestamps supplied by
 * BaseRestResponse. The item count and completed count are primitive ints, so missing values read
 * as 0, while the week count is boxed and may be null. The embedded item list may also be null;
 * ShoppingListParser records that case as the items not being included.
 */
package co.torravel.nutrium.shoppinglist.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingListResponse extends BaseRestResponse {

    @SerializedName ("name")
    private String mName;

    @SerializedName ("number_of_weeks")
    private Integer mNumberOfWeeks;

    @SerializedName ("shopping_list_item_completed_count")
    private int mShoppingListItemCompletedCount;

    @SerializedName ("shopping_list_item_count")
    private int mShoppingListItemCount;

    @SerializedName ("shopping_list_items")
    private List <ShoppingListItemResponse> mShoppingListItems;

    public String getName() {
        return mName;
    }

    public Integer getNumberOfWeeks() {
        return mNumberOfWeeks;
    }

    public int getShoppingListItemCompletedCount() {
        return mShoppingListItemCompletedCount;
    }

    public int getShoppingListItemCount() {
        return mShoppingListItemCount;
    }

    public List <ShoppingListItemResponse> getShoppingListItems() {
        return mShoppingListItems;
    }
}
