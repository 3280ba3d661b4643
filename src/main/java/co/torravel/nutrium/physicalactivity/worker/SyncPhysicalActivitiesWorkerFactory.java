package co.torravel.nutrium.physicalactivity.worker;

import jm.c_2;

import physicalactivity.PhysicalActivityRepository;

/**
 * Builds a new worker factory on each get, pulling the repository from the provider at that moment
 * rather than at construction.
 */
public final class SyncPhysicalActivitiesWorkerFactory implements c_2 {
  public final bo.a_2<PhysicalActivityRepository> repositoryProvider;

  public SyncPhysicalActivitiesWorkerFactory(bo.a_2<PhysicalActivityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    PhysicalActivityRepository repository = repositoryProvider.get();
    return new SyncPhysicalActivitiesWorker.Factory(repository);
  }
}
