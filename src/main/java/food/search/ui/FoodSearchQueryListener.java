package food.search.ui;

import android.widget.SearchView;

import co.torravel.nutrium.food.Food;
import co.torravel.nutrium.food.view.FoodSearchActivity;

import java.util.ArrayList;

/**
 * {@link SearchView} query listener for the food search screen.
 *
 * <ul>
 *   <li><b>{@code onQueryTextChange}</b> resets the pagination, filters the recent foods by
 *       their translated name, clears the current results and refreshes the screen.</li>
 *   <li><b>{@code onQueryTextSubmit}</b> runs {@code searchMore("keyboard")}.</li>
 * </ul>
 */
public final class FoodSearchQueryListener implements SearchView.OnQueryTextListener {

    public final FoodSearchActivity activity;

    public FoodSearchQueryListener(FoodSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled, so the SearchView skips its default submit
        // action.
        activity.searchMore("keyboard");
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        FoodSearchActivity a = activity;
        // Reset pagination so a new keyword search starts from page 1.
        a.nextPage = 1;
        a.totalPages = 1;
        // Filter the locally-held recent foods alongside.
        if (a.recentAdapter != null) {
            a.recentAdapter.filteredFoods.clear();
            // An empty query restores every recent food instead of filtering.
            if (query.isEmpty()) {
                a.recentAdapter.filteredFoods.addAll(a.recentAdapter.originalFoods);
            } else {
                // Matching is a case-insensitive substring test, so "app" matches "Apple pie".
                String q = query.toLowerCase();
                for (Food item : (ArrayList<Food>) a.recentAdapter.originalFoods) {
                    if (item.translatedName.toLowerCase().contains(q)) {
                        a.recentAdapter.filteredFoods.add(item);
                    }
                }
            }
            a.recentAdapter.notifyDataSetChanged();
            a.updateRecentVisibility();
        }
        a.updateQueryUi();
        // Drop the previous results before refreshing.
        a.foods.clear();
        a.refreshSearchResults();
        // The scroll listener is removed after clearing, so scrolling the emptied list does not
        // call searchFoods.
        a.removeScrollListener();
        return true;
    }
}
