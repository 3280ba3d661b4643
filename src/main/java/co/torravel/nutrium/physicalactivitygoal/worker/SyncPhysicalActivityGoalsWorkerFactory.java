/*
 * Dagger factory that builds a
 * SyncPhysicalActivityGoalsWorker.SyncPhysicalActivityGoalsWorkerFactory from a PatientStore and a
 * PhysicalActivityGoalSource taken from injected providers.
 */
package co.torravel.nutrium.physicalactivitygoal.worker;

import dagger.internal.Factory;

import app.activity.PhysicalActivityGoalSource;

import javax.inject.Provider;

import app.service.PatientStore;

public final class SyncPhysicalActivityGoalsWorkerFactory implements Factory {

    public final Provider<PatientStore> apiServiceProvider;

    public final Provider<PhysicalActivityGoalSource> repositoryProvider;

    public SyncPhysicalActivityGoalsWorkerFactory(Provider<PatientStore> apiServiceProvider, Provider<PhysicalActivityGoalSource> repositoryProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // Each get() call asks both providers again, so whether instances are shared depends on
        // the providers' scopes.
        PatientStore apiService = apiServiceProvider.get();
        PhysicalActivityGoalSource repository = repositoryProvider.get();
        return new SyncPhysicalActivityGoalsWorker.SyncPhysicalActivityGoalsWorkerFactory(apiService, repository);
    }
}
