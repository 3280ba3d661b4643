/*
 * Per-list entry of a sync request, serialized through Gson's default field mapping. The id is
 * fixed at construction, and the items start as an empty list that addShoppingListItems appends
 * to. The deleted flag and the name stay null until set, and whether those nulls appear in the
 * JSON depends on Gson's serializeNulls setting.
 */
package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SyncShoppingListRequest {

    @SerializedName ("deleted")
    private Boolean mIsDeleted;

    @SerializedName ("id")
    private final long mId;

    @SerializedName ("name")
    private String mName;

    @SerializedName ("shopping_list_items")
    private final List <SyncShoppingListItemRequest> mShoppingListItems;

    public SyncShoppingListRequest(long id) {
        mId = id;
        mShoppingListItems = new ArrayList <>();
    }

    public void addShoppingListItems(List <SyncShoppingListItemRequest> shoppingListItemStatuses) {
        mShoppingListItems.addAll(shoppingListItemStatuses);
    }

    public Boolean getDeleted() {
        return mIsDeleted;
    }

    public long getId() {
        return mId;
    }

    public List <SyncShoppingListItemRequest> getShoppingListItems() {
        return mShoppingListItems;
    }

    public void setDeleted(boolean isDeleted) {
        mIsDeleted = isDeleted;
    }

    public void setName(String name) {
        mName = name;
    }
}
