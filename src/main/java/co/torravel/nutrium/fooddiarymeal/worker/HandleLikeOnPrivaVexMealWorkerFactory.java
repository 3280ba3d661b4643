package co.torravel.nutrium.fooddiarymeal.worker;

import androidx.core.app.NotificationManagerCompat;

import app.privavex.data.PrivaVexMealRepository;

import analytics.AppointmentAnalytics;

import jm.c_2;

/**
 * Supplies HandleLikeOnPrivaVexMealWorker.Factory, resolving each of its three dependencies from
 * its provider.
 */
public final class HandleLikeOnPrivaVexMealWorkerFactory implements c_2 {
    public final bo.a_2<PrivaVexMealRepository> privaVexMealRepositoryProvider;
    public final bo.a_2<NotificationManagerCompat> sessionProvider;
    public final bo.a_2<AppointmentAnalytics> analyticsProvider;

    public HandleLikeOnPrivaVexMealWorkerFactory(bo.a_2<PrivaVexMealRepository> privaVexMealRepositoryProvider, bo.a_2<NotificationManagerCompat> sessionProvider, bo.a_2<AppointmentAnalytics> analyticsProvider) {
        this.privaVexMealRepositoryProvider = privaVexMealRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // A new Factory, with freshly fetched dependencies, is built on every get call.
        return new HandleLikeOnPrivaVexMealWorker.Factory(privaVexMealRepositoryProvider.get(), sessionProvider.get(), analyticsProvider.get());
    }
}
