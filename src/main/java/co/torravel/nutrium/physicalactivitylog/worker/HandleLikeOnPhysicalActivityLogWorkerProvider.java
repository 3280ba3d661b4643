package co.torravel.nutrium.physicalactivitylog.worker;

import analytics.AnalyticsProvider;

import app.physicalactivity.data.PhysicalActivityLogRepository;

import androidx.core.app.NotificationManagerCompat;

import jm.Factory;

/**
 * Builds a HandleLikeOnPhysicalActivityLogWorker.Factory, getting a fresh value from each provider
 * on every get() call.
 */
public final class HandleLikeOnPhysicalActivityLogWorkerProvider implements Factory {

    public final bo.Provider<PhysicalActivityLogRepository>
            repositoryProvider;
    public final bo.Provider<NotificationManagerCompat> settingsProvider;
    public final bo.Provider<AnalyticsProvider> analyticsProvider;

    public HandleLikeOnPhysicalActivityLogWorkerProvider(
            bo.Provider<PhysicalActivityLogRepository> repositoryProvider,
            bo.Provider<NotificationManagerCompat> settingsProvider,
            bo.Provider<AnalyticsProvider> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Order of arguments must match the Factory constructor: repository, API client, analytics.
     */
    @Override
    public final Object get() {
        return new HandleLikeOnPhysicalActivityLogWorker.Factory(repositoryProvider.get(),
                settingsProvider.get(), analyticsProvider.get());
    }
}
