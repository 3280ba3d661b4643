/*
 * Dagger factory whose get() asks the provider for the meal dependencies on each call and returns
 * a new SyncPrivaVexWorker.Factory built from them, with no caching.
 */
package co.torravel.nutrium.privavex.worker;

import app.diary.PrivaVexMealsDependencies;

import dagger.internal.Factory;

public final class SyncPrivaVexWorkerFactory implements Factory {

    public final javax.inject.Provider<PrivaVexMealsDependencies> provider;

    public SyncPrivaVexWorkerFactory(
            javax.inject.Provider<PrivaVexMealsDependencies> provider
    ) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        PrivaVexMealsDependencies privaVexMealsDependencies =
                provider.get();
        return new SyncPrivaVexWorker.Factory(
                privaVexMealsDependencies
        );
    }
}
