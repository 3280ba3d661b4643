package co.torravel.nutrium.appointment.worker;

import dagger.internal.Factory;

import di.IncludedFitnessBinding;

/**
 * Dagger factory that builds the worker's dependency holder from the injected provider; each get
 * call asks the provider again.
 */
public final class ConfirmAppointmentWorkerProvider implements Factory {
  public final javax.inject.Provider<IncludedFitnessBinding> provider;

  public ConfirmAppointmentWorkerProvider(
      final javax.inject.Provider<IncludedFitnessBinding> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    final IncludedFitnessBinding _providerRes = provider.get();
    return new ConfirmAppointmentWorker.Dependencies(_providerRes);
  }
}
