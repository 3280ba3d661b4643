package schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The scheduler for background (I/O) work of the shopping list screen.
 */
public final class SchedulerPool {
    public static final Scheduler BACKGROUND = Schedulers.io();

    private SchedulerPool() {
    }
}
