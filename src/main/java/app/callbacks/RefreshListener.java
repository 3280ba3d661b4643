/*
 * Starts a diary sync when the user swipes to refresh. The view model builds the work chain, its
 * WorkInfo updates are attached to loadingState, and only after that is the chain enqueued.
 */
package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.work.WorkContinuation;

import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.fooddiaries.viewmodel.FoodDiariesViewModel;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FoodDiariesActivity activity;

    public RefreshListener(FoodDiariesActivity foodDiariesActivity) {
        this.activity = foodDiariesActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        FoodDiariesViewModel foodDiariesViewModel = this.activity.viewModel;
        WorkContinuation workerBuilder = foodDiariesViewModel.workerBuilderManager.enqueuePrivaVexSync();
        // FoodDiariesLoadCallback with kind 0 receives the chain's WorkInfo list and updates
        // loadingState; it is attached before the work starts.
        foodDiariesViewModel.loadingState.addSource(workerBuilder.getWorkInfosLiveData(), new FoodDiariesLoadCallback(foodDiariesViewModel, 0));
        workerBuilder.enqueue();
    }
}
