/*
 * Bundles a WorkManager scheduler and clock with an initially empty map for scheduled work;
 * ScheduleWorkTask reads the scheduler from here and logs under this TAG.
 */
package app.scheduling;

import java.util.HashMap;

import androidx.work.Clock;
import androidx.work.impl.Scheduler;

import androidx.work.Logger;

public final class DelayedWorkTracker {

    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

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
