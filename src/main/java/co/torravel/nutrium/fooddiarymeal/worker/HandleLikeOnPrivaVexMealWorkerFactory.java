/*
 * Dagger factory that builds the assisted-creation factory for HandleLikeOnPrivaVexMealWorker. It
 * holds one provider for each dependency and defers every lookup to get(), so building this class
 * resolves nothing.
 */
package co.torravel.nutrium.fooddiarymeal.worker;

import androidx.core.app.NotificationManagerCompat;

import app.privavex.data.PrivaVexMealRepository;

import app.appointments.provider.GetProfessionalNotificationAvatarUseCase;

import dagger.internal.Factory;

/**
 * Supplies HandleLikeOnPrivaVexMealWorker.Factory, resolving each of its three dependencies from
 * its provider.
 */
public final class HandleLikeOnPrivaVexMealWorkerFactory implements Factory {
    /**
     * Provider of the meal repository, read on each get().
     */
    public final javax.inject.Provider<PrivaVexMealRepository> privaVexMealRepositoryProvider;
    public final javax.inject.Provider<NotificationManagerCompat> sessionProvider;
    public final javax.inject.Provider<GetProfessionalNotificationAvatarUseCase> analyticsProvider;

    public HandleLikeOnPrivaVexMealWorkerFactory(javax.inject.Provider<PrivaVexMealRepository> privaVexMealRepositoryProvider, javax.inject.Provider<NotificationManagerCompat> sessionProvider, javax.inject.Provider<GetProfessionalNotificationAvatarUseCase> analyticsProvider) {
        this.privaVexMealRepositoryProvider = privaVexMealRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Each call asks all three providers again, so whether the worker factory gets new or shared
     * instances depends on how those providers are scoped.
     */
    @Override
    public final Object get() {
        return new HandleLikeOnPrivaVexMealWorker.Factory(privaVexMealRepositoryProvider.get(), sessionProvider.get(), analyticsProvider.get());
    }
}
