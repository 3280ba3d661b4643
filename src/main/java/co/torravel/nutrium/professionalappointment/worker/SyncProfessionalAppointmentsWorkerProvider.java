/*
 * Supplies SyncProfessionalAppointmentsWorker.WorkerFactory to the dependency graph. Three
 * providers are stored at construction and read only when get() runs. On each get() call, each
 * provider is asked once, in the order session, settings, use case. The results go into a new
 * WorkerFactory, which is returned as an Object.
 */
package co.torravel.nutrium.professionalappointment.worker;

import auth.AccountSessionManager;

import dagger.internal.Factory;

import app.dao2.DaoSession;

import javax.inject.Provider;

import usecase.SyncProfessionalAppointmentsUseCase;

/**
 * Factory for {@link SyncProfessionalAppointmentsWorker.WorkerFactory}
 */
public final class SyncProfessionalAppointmentsWorkerProvider implements Factory {
  /**
   * Supplies the database session that the worker uses to find the last professional record.
   */
  public final Provider<DaoSession> providerOfSessionProvider;

  public final Provider<AccountSessionManager> providerOfSettingsProvider;

  public final Provider<SyncProfessionalAppointmentsUseCase> providerOfSyncUseCaseProvider;

  public SyncProfessionalAppointmentsWorkerProvider(
      Provider<DaoSession> providerOfSessionProvider,
      Provider<AccountSessionManager> providerOfSettingsProvider,
      Provider<SyncProfessionalAppointmentsUseCase> providerOfSyncUseCaseProvider) {
    this.providerOfSessionProvider = providerOfSessionProvider;
    this.providerOfSettingsProvider = providerOfSettingsProvider;
    this.providerOfSyncUseCaseProvider = providerOfSyncUseCaseProvider;
  }

  @Override
  public Object get() {
    // Each provider is called on every get(), so repeated calls may build separate factories with
    // shared or new dependencies, depending on each provider's scope.
    DaoSession session = providerOfSessionProvider.get();
    AccountSessionManager settings = providerOfSettingsProvider.get();
    SyncProfessionalAppointmentsUseCase syncUseCase = providerOfSyncUseCaseProvider.get();
    return new SyncProfessionalAppointmentsWorker.WorkerFactory(session, settings, syncUseCase);
  }
}
