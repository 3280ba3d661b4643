package schedulers;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.Objects;

/**
 * The scheduler that CPU-bound steps (mapping, sorting) run on.
 */
public final class ComputationScheduler {
    public final Scheduler scheduler;

    public ComputationScheduler(Scheduler scheduler) {
        this.scheduler = Objects.requireNonNull(scheduler, "scheduler is null");
    }
}
