package co.torravel.nutrium.goal.worker;

import bo.a_2;

import jm.c_2;

import app.goal.query.GoalRepository;

/**
 * Supplies a new SyncGoalsWorker.Worker on each get(), fetching the GoalRepository from the
 * provider at that moment rather than at construction.
 */
public final class SyncGoalsWorkerFactory implements c_2 {
    public final a_2<GoalRepository> serviceProvider;

    public SyncGoalsWorkerFactory(a_2<GoalRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        GoalRepository goalRepository = serviceProvider.get();
        return new SyncGoalsWorker.Worker(goalRepository);
    }
}
