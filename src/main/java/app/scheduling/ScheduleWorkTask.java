package app.scheduling;

import androidx.work.impl.model.WorkSpec;

import work.WorkLogger;

/**
 * Schedules the stored work spec on the tracker's scheduler when run.
 */
public final class ScheduleWorkTask implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public ScheduleWorkTask(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        WorkLogger logger = WorkLogger.getInstance();
        String tag = DelayedWorkTracker.TAG;
        // The formatted text is discarded; only the flush and schedule calls have effect.
        String.format("Scheduling work %s", workSpec.id);
        logger.flush();
        tracker.scheduler.schedule(workSpec);
    }
}
