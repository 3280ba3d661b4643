/*
 * Gson model for the multi-list replies of ShoppingListService.index and sync, made of a list of
 * ShoppingListResponse plus a meta block. The meta fields are primitive ints, so any that are
 * missing from the JSON read as 0, and the whole meta object is null when the key is absent.
 */
package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingListsResponse {

    public static class Meta {

        @SerializedName ("count")
        private int mCount;

        @SerializedName ("limit")
        private int mLimit;

        @SerializedName ("page")
        private int mPage;

        public int getCount() {
            return mCount;
        }

        public int getLimit() {
            return mLimit;
        }

        public int getPage() {
            return mPage;
        }
    }

    @SerializedName ("meta")
    private Meta mMeta;

    @SerializedName ("shopping_lists")
    private List <ShoppingListResponse> mShoppingLists;

    public Meta getMeta() {
        return mMeta;
    }

    public List <ShoppingListResponse> getShoppingLists() {
        return mShoppingLists;
    }
}
