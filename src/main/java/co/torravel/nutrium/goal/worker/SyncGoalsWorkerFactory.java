/*
 * A Dagger factory that builds a SyncGoalsWorker.Worker and asks the injected provider for a
 * GoalRepository on every get() call.
 */
package co.torravel.nutrium.goal.worker;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.goal.query.GoalRepository;

public final class SyncGoalsWorkerFactory implements Factory {
    public final Provider<GoalRepository> serviceProvider;

    public SyncGoalsWorkerFactory(Provider<GoalRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        GoalRepository goalRepository = serviceProvider.get();
        return new SyncGoalsWorker.Worker(goalRepository);
    }
}
