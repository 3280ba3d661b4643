package co.torravel.nutrium.professional.worker;

import professional.avatar.ProfessionalManager;
import co.torravel.nutrium.professional.worker.Factory;
import javax.inject.Provider;

/**
 * Each get() resolves a ProfessionalManager and wraps it in a new
 * SyncCurrentProfessionalWorker.Factory.
 */
public final class SyncCurrentProfessionalWorkerFactory implements Factory {
  public final Provider<ProfessionalManager> workerProvider;

  public SyncCurrentProfessionalWorkerFactory(Provider<ProfessionalManager> workerProvider) {
    this.workerProvider = workerProvider;
  }

  @Override
  public Object get() {
    return new SyncCurrentProfessionalWorker.Factory(workerProvider.get());
  }
}
