package co.torravel.nutrium.notifications.worker;

import auth.AccountSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.NotificationsRepository;
import repository.SettingsRepository;

/**
 * Builds the worker's dependencies, asking each provider for a fresh instance on every get().
 */
public final class ReloadApplicationNotificationsWorkerFactory implements Factory<ReloadApplicationNotificationsWorker.Dependencies> {
    public final Provider<AccountSessionManager> applicationProvider;
    public final Provider<NotificationsRepository> notificationsProvider;
    public final Provider<SettingsRepository> settingsProvider;

    public ReloadApplicationNotificationsWorkerFactory(
            Provider<AccountSessionManager> applicationProvider,
            Provider<NotificationsRepository> notificationsProvider,
            Provider<SettingsRepository> settingsProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.notificationsProvider = notificationsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final ReloadApplicationNotificationsWorker.Dependencies get() {
        // The argument order must match the Dependencies constructor: session manager,
        // notifications repository, settings repository.
        return new ReloadApplicationNotificationsWorker.Dependencies(
                applicationProvider.get(),
                notificationsProvider.get(),
                settingsProvider.get()
        );
    }
}
