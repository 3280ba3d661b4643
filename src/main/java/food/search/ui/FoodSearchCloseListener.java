package food.search.ui;

import android.widget.SearchView;

/**
 * Close listener for the food search {@link SearchView}. It returns {@code true} so the
 * {@code SearchView} skips its default close behaviour.
 */
public final class FoodSearchCloseListener implements SearchView.OnCloseListener {

    /**
     * The listener holds no state, so one shared instance serves every SearchView.
     */
    public static final FoodSearchCloseListener instance = new FoodSearchCloseListener();

    @Override
    public boolean onClose() {
        // As a toggle, do not close.
        return true;
    }
}
