package privavex.data;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;

import app.diary.PrivaVexNotificationScheduler;
import io.reactivex.rxjava3.functions.Action;

/**
 * Runs once the meal reminders are scheduled. kind 1 (DelegatingCallback kind 2) replaces the
 * periodic PrivaVex reminder work, so it starts again from the new schedule; any other kind keeps
 * an already enqueued one.
 */
public final class PrefsSyncAction implements Action {
    public final PrivaVexNotificationScheduler scheduler;
    public final int kind;

    public PrefsSyncAction(PrivaVexNotificationScheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PeriodicWorkRequest request = scheduler.workerBuilderManager.createPrivaVexReminderRequest();
        ExistingPeriodicWorkPolicy policy = kind == 1 ? ExistingPeriodicWorkPolicy.REPLACE : ExistingPeriodicWorkPolicy.KEEP;
        scheduler.workManager.enqueueUniquePeriodicWork("SchedulePrivaVexReminderNotificationsWorker", policy, request);
    }
}
