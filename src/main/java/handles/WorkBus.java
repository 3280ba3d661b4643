package handles;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.work.WorkInfo;

import java.util.List;

/**
 * The state of the work a screen last started: it follows one WorkManager chain at a time (the
 * last one given to watch), so observers see the states of the newest refresh only.
 */
public final class WorkBus extends MediatorLiveData<List<WorkInfo>> {

    private LiveData<List<WorkInfo>> current;

    /** Follows this chain's work states from now on instead of the previous chain's. */
    public final void watch(LiveData<List<WorkInfo>> work) {
        if (current != null) {
            removeSource(current);
        }
        current = work;
        addSource(work, this::setValue);
    }

    /** Whether every step of the given work states has finished (succeeded, failed or cancelled). */
    public static boolean isDone(List<WorkInfo> infos) {
        if (infos == null) {
            return false;
        }
        for (WorkInfo info : infos) {
            if (!info.getState().isFinished()) {
                return false;
            }
        }
        return true;
    }
}
