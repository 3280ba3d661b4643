/*
 * A Gson-mapped page of food search results. The foods list sits beside a meta object, and the
 * page getters delegate to that meta object.
 */
package co.torravel.nutrium.food.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoodsSearchResponse {

    @SerializedName("foods")
    private List<FoodResponse> mFoods;

    @SerializedName("meta")
    private MetaSearch mMeta;

    /**
     * Throws a NullPointerException when the response had no meta key, because mMeta stays null.
     */
    public int getCurrentPage() {
        return mMeta.getCurrentPage();
    }

    public List<FoodResponse> getFoods() {
        return mFoods;
    }

    public int getTotalPages() {
        return mMeta.getTotalPages();
    }

    public class MetaSearch {

        @SerializedName("total_pages")
        private int mTotalPages;
        @SerializedName("current_page")
        private int mCurrentPage;

        private MetaSearch() {
        }

        private int getCurrentPage() {
            return mCurrentPage;
        }

        private int getTotalPages() {
            return mTotalPages;
        }
    }
}
