package food.search.ui;

import android.view.ViewTreeObserver;

import co.torravel.nutrium.food.view.FoodSearchActivity;

/**
 * Scroll listener for the food search screen that requests the next page of results when the
 * user scrolls near the end of the result list.
 *
 * <p>A page is loaded only when no load is in flight, there are more pages
 * ({@code nextPage <= totalPages}), the result list is taller than the content layout and the
 * visible bottom is within 2000 pixels of the list's bottom.
 */
public final class FoodSearchScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final FoodSearchActivity activity;

    public FoodSearchScrollListener(FoodSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        FoodSearchActivity a = activity;
        // The visible bottom is taken as scroll offset plus the scroll view's height. For example,
        // scrollY 500 and height 800 give 1300.
        int scrollBottom = a.scrollView.getScrollY() + a.scrollView.getHeight();
        int listBottom = a.foodsList.getBottom();
        final boolean hasSpaceForMore = listBottom > a.contentLayout.getHeight();
        final boolean hasNextPage = a.nextPage <= a.totalPages;
        // Load more once the visible bottom is within 2000px of the list's bottom.
        boolean shouldLoadResults = scrollBottom + 2000 > listBottom;
        // The loading flag comes first, so scroll events that arrive while it is true never call
        // searchFoods again.
        if (!a.loading && hasNextPage && hasSpaceForMore && shouldLoadResults) {
            a.searchFoods();
        }
    }
}
