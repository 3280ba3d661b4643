/*
 * Gson model for paging metadata: JSON "count" fills the total page count and "page" the current
 * page; the empty constructor lets Gson create instances.
 */
package co.torravel.nutrium.meta.network;

import com.google.gson.annotations.SerializedName;

public class MetaResponse {
    @SerializedName("count")
    private int mTotalPages;

    @SerializedName("page")
    private int mCurrentPage;

    public MetaResponse() {}

    public MetaResponse(int totalPages, int currentPage) {
        mTotalPages = totalPages;
        mCurrentPage = currentPage;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getTotalPages() {
        return mTotalPages;
    }
}
