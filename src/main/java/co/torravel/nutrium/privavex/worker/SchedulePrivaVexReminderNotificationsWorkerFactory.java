/*
 * Dagger factory for the reminder worker's factory: each get() call asks the provider for a
 * scheduler at that moment and wraps it in a new
 * SchedulePrivaVexReminderNotificationsWorker.Factory, with nothing cached between calls.
 */
package co.torravel.nutrium.privavex.worker;

import app.diary.PrivaVexNotificationScheduler;

import dagger.internal.Factory;

public final class SchedulePrivaVexReminderNotificationsWorkerFactory implements Factory {

    public final javax.inject.Provider<PrivaVexNotificationScheduler> provider;

    public SchedulePrivaVexReminderNotificationsWorkerFactory(
            javax.inject.Provider<PrivaVexNotificationScheduler> provider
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
