/*
 * Dagger factory: each get() takes a fresh use case and session manager from the two providers and
 * builds a new EnsurePeriodicSyncOfProfessionalEntitiesWorker.Factory.
 */
package co.torravel.nutrium.professional.worker;

import professionalsync.EnsurePeriodicSyncOfProfessionalEntitiesUseCase;
import auth.AccountSessionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EnsurePeriodicSyncOfProfessionalEntitiesWorkerFactory implements Factory {
  public final Provider<EnsurePeriodicSyncOfProfessionalEntitiesUseCase> workerProvider;

  public final Provider<AccountSessionManager> syncProvider;

  public EnsurePeriodicSyncOfProfessionalEntitiesWorkerFactory(
      Provider<EnsurePeriodicSyncOfProfessionalEntitiesUseCase> workerProvider, Provider<AccountSessionManager> syncProvider) {
    this.workerProvider = workerProvider;
    this.syncProvider = syncProvider;
  }

  @Override
  public Object get() {
    // The arguments go in constructor order: the use case from workerProvider first, then the
    // session manager from syncProvider.
    return new EnsurePeriodicSyncOfProfessionalEntitiesWorker.Factory(workerProvider.get(), syncProvider.get());
  }
}
