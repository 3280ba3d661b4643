/*
 * A Dagger factory that builds a
 * CreateCampaignNotificationWorker.CreateCampaignNotificationWorkerFactory from three injected
 * providers: the account session manager, a NotificationManagerCompat and the use case that
 * reports whether notifications are enabled.
 */
package co.torravel.nutrium.campaign.worker;

import androidx.core.app.NotificationManagerCompat;

import app.providers.AreNotificationsEnabledUseCase;

import dagger.internal.Factory;

import auth.AccountSessionManager;

public final class CampaignWorkerFactory implements Factory {
    public final javax.inject.Provider<AccountSessionManager> accountSessionManagerProvider;
    /**
     * Supplies a NotificationManagerCompat, whatever the field name says, and fills the second
     * constructor argument of the built factory.
     */
    public final javax.inject.Provider<NotificationManagerCompat> apiClientProvider;
    public final javax.inject.Provider<AreNotificationsEnabledUseCase> areNotificationsEnabledUseCaseProvider;

    public CampaignWorkerFactory(javax.inject.Provider<AccountSessionManager> accountSessionManagerProvider, javax.inject.Provider<NotificationManagerCompat> apiClientProvider, javax.inject.Provider<AreNotificationsEnabledUseCase> areNotificationsEnabledUseCaseProvider) {
        this.accountSessionManagerProvider = accountSessionManagerProvider;
        this.apiClientProvider = apiClientProvider;
        this.areNotificationsEnabledUseCaseProvider = areNotificationsEnabledUseCaseProvider;
    }

    @Override
    public final Object get() {
        return new CreateCampaignNotificationWorker.CreateCampaignNotificationWorkerFactory(
                accountSessionManagerProvider.get(),
                apiClientProvider.get(),
                areNotificationsEnabledUseCaseProvider.get()
        );
    }
}
