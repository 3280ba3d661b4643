/*
 * Dagger factory that, on each get(), pulls a PhysicalActivityRepository from its provider and
 * wraps it in a new SyncPhysicalActivitiesWorker.SyncPhysicalActivitiesWorkerFactory, so each call
 * yields a separate instance.
 */
package co.torravel.nutrium.physicalactivity.worker;

import dagger.internal.Factory;

import physicalactivity.PhysicalActivityRepository;

public final class SyncPhysicalActivitiesWorkerFactory implements Factory {
  public final javax.inject.Provider<PhysicalActivityRepository> repositoryProvider;

  public SyncPhysicalActivitiesWorkerFactory(javax.inject.Provider<PhysicalActivityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    // The repository is resolved per call rather than in the constructor, so the provider's own
    // scoping decides whether instances are shared.
    PhysicalActivityRepository repository = repositoryProvider.get();
    return new SyncPhysicalActivitiesWorker.SyncPhysicalActivitiesWorkerFactory(repository);
  }
}
