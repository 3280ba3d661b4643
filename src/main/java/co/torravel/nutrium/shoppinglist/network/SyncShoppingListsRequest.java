/*
 * Top-level body for ShoppingListService.sync that puts the per-list entries under the
 * shopping_lists key. It keeps the caller's list reference as it is given.
 */
package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncShoppingListsRequest {

    @SerializedName ("shopping_lists")
    private final List <SyncShoppingListRequest> mSyncShoppingListRequests;

    public SyncShoppingListsRequest(List <SyncShoppingListRequest> syncShoppingListRequests) {
        mSyncShoppingListRequests = syncShoppingListRequests;
    }

    public List <SyncShoppingListRequest> getSyncShoppingListRequests() {
        return mSyncShoppingListRequests;
    }
}
