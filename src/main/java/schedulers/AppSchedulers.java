package schedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The schedulers the app's reactive chains switch to.
 */
public final class AppSchedulers {
    public static final ComputationScheduler COMPUTATION = new ComputationScheduler(Schedulers.computation());

    private AppSchedulers() {
    }
}
