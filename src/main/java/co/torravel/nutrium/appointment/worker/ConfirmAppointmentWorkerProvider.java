/*
 * Dagger factory whose get call asks the injected provider for an AppointmentsByPatientUseCase and
 * wraps it in a new ConfirmAppointmentWorkerFactory, so each call returns a separate factory
 * instance.
 */
package co.torravel.nutrium.appointment.worker;

import dagger.internal.Factory;

import app.di.AppointmentsByPatientUseCase;

public final class ConfirmAppointmentWorkerProvider implements Factory {
  public final javax.inject.Provider<AppointmentsByPatientUseCase> provider;

  public ConfirmAppointmentWorkerProvider(
      final javax.inject.Provider<AppointmentsByPatientUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    final AppointmentsByPatientUseCase _providerRes = provider.get();
    return new ConfirmAppointmentWorker.ConfirmAppointmentWorkerFactory(_providerRes);
  }
}
