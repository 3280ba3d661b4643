/*
 * Dagger factory whose get() resolves each of its three providers and passes the values, in
 * constructor order, to a new HandleLikeOnPhysicalActivityLogWorkerFactory.
 */
package co.torravel.nutrium.physicalactivitylog.worker;

import app.appointments.provider.GetProfessionalNotificationAvatarUseCase;

import app.physicalactivity.data.PhysicalActivityLogRepository;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

public final class HandleLikeOnPhysicalActivityLogWorkerProvider implements Factory {

    /**
     * The providers are stored unresolved, so no dependency is created until get() runs, and each
     * call may receive fresh values.
     */
    public final javax.inject.Provider<PhysicalActivityLogRepository>
            repositoryProvider;
    public final javax.inject.Provider<NotificationManagerCompat> settingsProvider;
    public final javax.inject.Provider<GetProfessionalNotificationAvatarUseCase> analyticsProvider;

    public HandleLikeOnPhysicalActivityLogWorkerProvider(
            javax.inject.Provider<PhysicalActivityLogRepository> repositoryProvider,
            javax.inject.Provider<NotificationManagerCompat> settingsProvider,
            javax.inject.Provider<GetProfessionalNotificationAvatarUseCase> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Returns Object because the class implements the raw Factory type; callers receive the worker
     * factory and must cast it.
     */
    @Override
    public final Object get() {
        return new HandleLikeOnPhysicalActivityLogWorker.HandleLikeOnPhysicalActivityLogWorkerFactory(repositoryProvider.get(),
                settingsProvider.get(), analyticsProvider.get());
    }
}
