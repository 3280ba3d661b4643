package app.callbacks;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.event.Event;

import co.torravel.nutrium.fooddiaries.viewmodel.FoodDiariesViewModel;

import java.util.List;

/**
 * Follows the food diary sync started by pull-to-refresh (kind 0): the view model's loading state
 * gets Event(true) while any of its works is unfinished and Event(false) once all are finished.
 */
public final class FoodDiariesLoadCallback implements Observer<List<WorkInfo>> {
    public final FoodDiariesViewModel viewModel;
    public final int kind;

    public FoodDiariesLoadCallback(FoodDiariesViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<WorkInfo> workInfos) {
        if (workInfos == null || workInfos.isEmpty()) {
            return;
        }
        boolean running = false;
        for (WorkInfo info : workInfos) {
            if (!info.getState().isFinished()) {
                running = true;
            }
        }
        viewModel.loadingState.setValue(new Event<>(running));
    }
}
