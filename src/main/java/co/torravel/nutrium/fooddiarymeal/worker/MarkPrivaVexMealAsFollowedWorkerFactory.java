/*
 * Dagger factory that builds MarkPrivaVexMealAsFollowedWorker's factory, fetching the use case
 * from its provider only when get() is called.
 */
package co.torravel.nutrium.fooddiarymeal.worker;

import privavex.MarkPrivaVexMealAsFollowedUseCase;

import dagger.internal.Factory;

/**
 * Supplies MarkPrivaVexMealAsFollowedWorker.Factory with the use case from its provider.
 */
public final class MarkPrivaVexMealAsFollowedWorkerFactory implements Factory {
    public final javax.inject.Provider<MarkPrivaVexMealAsFollowedUseCase> useCaseProvider;

    public MarkPrivaVexMealAsFollowedWorkerFactory(javax.inject.Provider<MarkPrivaVexMealAsFollowedUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Each call asks the provider again and builds a new worker factory.
     */
    @Override
    public final Object get() {
        return new MarkPrivaVexMealAsFollowedWorker.Factory(useCaseProvider.get());
    }
}
