/*
 * When run, logs the work spec's id at debug level under the tracker's tag and hands the spec to
 * the tracker's scheduler; nothing is scheduled until run is called.
 */
package app.scheduling;

import androidx.work.impl.model.WorkSpec;

import androidx.work.Logger;

public final class ScheduleWorkTask implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public ScheduleWorkTask(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        Logger logger = Logger.get();
        String tag = DelayedWorkTracker.TAG;
        String message = String.format("Scheduling work %s", workSpec.id);
        logger.debug(tag, message);
        tracker.scheduler.schedule(workSpec);
    }
}
