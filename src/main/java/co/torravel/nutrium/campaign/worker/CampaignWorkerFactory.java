package co.torravel.nutrium.campaign.worker;

import androidx.core.app.NotificationManagerCompat;

import app.providers.AreNotificationsEnabledUseCase;

import jm.c_2;

import auth.AccountSessionManager;

/**
 * Builds a fresh worker on each get() call, pulling all three dependencies from their providers at
 * that moment rather than at construction.
 */
public final class CampaignWorkerFactory implements c_2 {
    public final bo.a_2<AccountSessionManager> accountSessionManagerProvider;
    public final bo.a_2<NotificationManagerCompat> apiClientProvider;
    public final bo.a_2<AreNotificationsEnabledUseCase> areNotificationsEnabledUseCaseProvider;

    public CampaignWorkerFactory(bo.a_2<AccountSessionManager> accountSessionManagerProvider, bo.a_2<NotificationManagerCompat> apiClientProvider, bo.a_2<AreNotificationsEnabledUseCase> areNotificationsEnabledUseCaseProvider) {
        this.accountSessionManagerProvider = accountSessionManagerProvider;
        this.apiClientProvider = apiClientProvider;
        this.areNotificationsEnabledUseCaseProvider = areNotificationsEnabledUseCaseProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the worker constructor: session manager, API client, then the
        // notifications-enabled use case.
        return new CreateCampaignNotificationWorker.Worker(
                accountSessionManagerProvider.get(),
                apiClientProvider.get(),
                areNotificationsEnabledUseCaseProvider.get()
        );
    }
}
