package app.callbacks3;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.event.Event;

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;

import java.util.List;

/**
 * Watches the work infos of the dashboard's combined sync chain (kind 0): once every work of the
 * enqueued chain has finished, whatever its outcome, the view model's eventFlag gets a true event.
 */
public final class WorkInfosObserver implements Observer<List<WorkInfo>> {
    public final int kind;
    public final Object target;

    public WorkInfosObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(List<WorkInfo> workInfos) {
        PatientDashboardViewModel viewModel = (PatientDashboardViewModel) this.target;
        // The list is empty until the chain is enqueued, which is no end of the chain.
        if (workInfos != null && !workInfos.isEmpty() && workInfos.stream().allMatch(WorkInfoPredicate.INSTANCE)) {
            viewModel.eventFlag.postValue(new Event<>(Boolean.TRUE));
        }
    }
}
