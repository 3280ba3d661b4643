/*
 * Dagger factory for the notification reload worker's factory. Each get() takes the current
 * instance from each of the three providers and passes them into a new WorkerFactory.
 */
package co.torravel.nutrium.notifications.worker;

import auth.AccountSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.providers.ReloadPatientNotificationsUseCase;
import app.providers.ReloadProfessionalNotificationsUseCase;

public final class ReloadApplicationNotificationsWorkerFactory implements Factory<ReloadApplicationNotificationsWorker.WorkerFactory> {
    public final Provider<AccountSessionManager> applicationProvider;
    public final Provider<ReloadPatientNotificationsUseCase> notificationsProvider;
    public final Provider<ReloadProfessionalNotificationsUseCase> settingsProvider;

    public ReloadApplicationNotificationsWorkerFactory(
            Provider<AccountSessionManager> applicationProvider,
            Provider<ReloadPatientNotificationsUseCase> notificationsProvider,
            Provider<ReloadProfessionalNotificationsUseCase> settingsProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.notificationsProvider = notificationsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final ReloadApplicationNotificationsWorker.WorkerFactory get() {
        // Builds a fresh WorkerFactory on each call. The arguments follow its constructor order:
        // session manager, patient use case, then professional use case.
        return new ReloadApplicationNotificationsWorker.WorkerFactory(
                applicationProvider.get(),
                notificationsProvider.get(),
                settingsProvider.get()
        );
    }
}
