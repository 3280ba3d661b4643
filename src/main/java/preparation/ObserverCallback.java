package preparation;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.util.List;

/**
 * Kind 2: the recipes sync started by PreparationFragment's pull to refresh; once every work of it
 * has finished, the spinner stops and the steps are read again.
 */
public final class ObserverCallback implements Observer<List<WorkInfo>> {
    public final Object owner;
    public final int kind;

    public ObserverCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<WorkInfo> infos) {
        for (WorkInfo info : infos) {
            if (!info.getState().isFinished()) {
                return;
            }
        }
        PreparationFragment fragment = ((PreparationFragment.RefreshListener) owner).fragment();
        fragment.refreshLayout.setRefreshing(false);
        if (fragment.getContext() != null) {
            fragment.loadRecipe(fragment.getContext());
        }
    }
}
