package app.scheduling;

import java.util.HashMap;

import timing.Clock;

import work.WorkLogger;

/**
 * Holds the scheduler and clock for delayed work; scheduledWork starts empty and is not filled by
 * the code here.
 */
public final class DelayedWorkTracker {

    public static final String TAG = WorkLogger.createTag("DelayedWorkTracker");

    public final Scheduler scheduler;
    public final Clock clock;
    public final HashMap scheduledWork;

    public DelayedWorkTracker(
        Scheduler scheduler,
        Clock clock) {

        this.scheduler = scheduler;
        this.clock = clock;
        this.scheduledWork = new HashMap();
    }
}
