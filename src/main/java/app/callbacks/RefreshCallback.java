/*
 * Ends a food diary refresh as an Rx Action: it hides the swipe spinner and then refreshes the tab
 * at index 1.
 */
package app.callbacks;

import io.reactivex.rxjava3.functions.Action;

import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;

public final class RefreshCallback implements Action {

    public final FoodDiariesActivity activity;

    public RefreshCallback(FoodDiariesActivity foodDiariesActivity) {
        this.activity = foodDiariesActivity;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        FoodDiariesActivity foodDiariesActivity = this.activity;
        // The spinner is turned off before the tab refresh, so it stops even if refreshForTab
        // throws.
        foodDiariesActivity.refreshLayout.setRefreshing(false);
        foodDiariesActivity.refreshForTab(1);
    }
}
