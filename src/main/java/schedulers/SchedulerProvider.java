package schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The schedulers work is moved between: IO for database and network work, UI for results the
 * screen shows.
 */
public final class SchedulerProvider {
    public static final Scheduler IO = Schedulers.io();
    public static final Scheduler UI = AndroidSchedulers.mainThread();

    private SchedulerProvider() {
    }
}
