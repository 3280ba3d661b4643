package co.torravel.nutrium.food.network;

import ik.b_2;

import java.util.List;

public class FoodsSearchResponse {

    @b_2("foods")
    private List<FoodResponse> mFoods;

    @b_2("meta")
    private MetaSearch mMeta;

    /**
     * Throws if the payload has no meta object, as do the other page getters.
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

    /**
     * Page numbers come as sent by the server, so callers compare current and total pages to stop
     * paging.
     */
    public class MetaSearch {

        @b_2("total_pages")
        private int mTotalPages;
        @b_2("current_page")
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
