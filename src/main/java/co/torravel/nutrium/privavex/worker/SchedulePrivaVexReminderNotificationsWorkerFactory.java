package co.torravel.nutrium.privavex.worker;

import app.diary.PrivaVexNotificationScheduler;

import jm.c_2;

/**
 * Supplies the worker factory, taking the scheduler from the provider each time get is called.
 */
public final class SchedulePrivaVexReminderNotificationsWorkerFactory implements c_2 {

    public final bo.a_2<PrivaVexNotificationScheduler> provider;

    public SchedulePrivaVexReminderNotificationsWorkerFactory(
            bo.a_2<PrivaVexNotificationScheduler> provider
    ) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        PrivaVexNotificationScheduler privaVexNotificationScheduler =
                provider.get();
        return new SchedulePrivaVexReminderNotificationsWorker.Factory(
                privaVexNotificationScheduler
        );
    }
}
