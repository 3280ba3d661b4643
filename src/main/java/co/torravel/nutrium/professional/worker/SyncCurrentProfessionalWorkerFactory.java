/*
 * Dagger factory: each get() builds a new SyncCurrentProfessionalWorker.Factory around a
 * SessionTracker taken from the provider.
 */
package co.torravel.nutrium.professional.worker;

import sessiontracking.SessionTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncCurrentProfessionalWorkerFactory implements Factory {
  public final Provider<SessionTracker> workerProvider;

  public SyncCurrentProfessionalWorkerFactory(Provider<SessionTracker> workerProvider) {
    this.workerProvider = workerProvider;
  }

  @Override
  public Object get() {
    return new SyncCurrentProfessionalWorker.Factory(workerProvider.get());
  }
}
