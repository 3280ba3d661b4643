/*
 * Dagger factory: each get() builds a new SyncCurrentPatientProfessionalWorker.Factory around a
 * use case taken fresh from the provider.
 */
package co.torravel.nutrium.professional.worker;

import professionalsync.SyncCurrentPatientProfessionalUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncCurrentPatientProfessionalWorkerFactory implements Factory {
  public final Provider<SyncCurrentPatientProfessionalUseCase> workerProvider;

  public SyncCurrentPatientProfessionalWorkerFactory(
      Provider<SyncCurrentPatientProfessionalUseCase> workerProvider) {
    this.workerProvider = workerProvider;
  }

  @Override
  public Object get() {
    // A new Factory per call. Nothing is cached between calls.
    return new SyncCurrentPatientProfessionalWorker.Factory(workerProvider.get());
  }
}
