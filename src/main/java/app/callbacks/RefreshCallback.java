package app.callbacks;

import app.actions.SimpleAction;

import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;

/**
 * Stops the refresh spinner, then reloads the content of tab 1.
 */
public final class RefreshCallback implements SimpleAction {

    public final FoodDiariesActivity activity;

    public RefreshCallback(FoodDiariesActivity foodDiariesActivity) {
        this.activity = foodDiariesActivity;
    }

    @Override // app.actions.SimpleAction
    public final void call() {
        FoodDiariesActivity foodDiariesActivity = this.activity;
        foodDiariesActivity.refreshLayout.setRefreshing(false);
        foodDiariesActivity.refreshForTab(1);
    }
}
