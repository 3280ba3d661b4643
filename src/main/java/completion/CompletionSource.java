package completion;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * A completion that is already done: what runs after it (subscribe(action)) runs on the scheduler
 * given to runOn, off the caller's thread.
 */
public final class CompletionSource {
    public static final CompletionSource INSTANCE = new CompletionSource();

    private CompletionSource() {
    }

    public Completable runOn(Scheduler scheduler) {
        return Completable.complete().subscribeOn(scheduler);
    }
}
