package actions;

import androidx.work.ExistingPeriodicWorkPolicy;

import app.di.AppointmentNotificationScheduler;

import io.reactivex.rxjava3.functions.Action;

/**
 * Kind 1: keeps the daily periodic work that schedules the appointment notifications again, so
 * new appointments and settings are picked up even when the app is not opened.
 */
public final class ReminderAction implements Action {
    public final Object target;
    public final int kind;

    public ReminderAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                AppointmentNotificationScheduler scheduler = (AppointmentNotificationScheduler) target;
                scheduler.getWorkManager().enqueueUniquePeriodicWork("PeriodicScheduleAppointmentNotificationsWorker",
                        ExistingPeriodicWorkPolicy.KEEP, scheduler.getWorkerBuilderManager().createAppointmentNotificationsPeriodicRequest());
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
