/*
 * Supplies the worker factory for scheduling appointment notifications to the dependency graph.
 * Each get() call takes a use case from the stored provider and wraps it in a new factory object.
 * The factory is returned as a plain Object, so callers cast it to the type they expect.
 */
package co.torravel.nutrium.professionalappointment.worker;

import dagger.internal.Factory;

import javax.inject.Provider;

import appointmentnotification.ScheduleProfessionalAppointmentNotificationsUseCase;

/**
 * Factory for {@link ScheduleProfessionalAppointmentNotificationsWorker.WorkerFactory}
 */
public final class ScheduleProfessionalAppointmentNotificationsWorkerProvider implements Factory {
  /**
   * Resolved lazily: it is read only inside get(), never in the constructor, so building this
   * provider does not construct the use case.
   */
  public final Provider<ScheduleProfessionalAppointmentNotificationsUseCase> providerOfScheduleAppointmentNotificationsUseCase;

  public ScheduleProfessionalAppointmentNotificationsWorkerProvider(
      Provider<ScheduleProfessionalAppointmentNotificationsUseCase> providerOfScheduleAppointmentNotificationsUseCase) {
    this.providerOfScheduleAppointmentNotificationsUseCase = providerOfScheduleAppointmentNotificationsUseCase;
  }

  @Override
  public Object get() {
    // The provider is called once per get(), so whether two factories share a use case depends on
    // that provider's scoping.
    ScheduleProfessionalAppointmentNotificationsUseCase scheduleAppointmentNotificationsUseCase =
        providerOfScheduleAppointmentNotificationsUseCase.get();
    return new ScheduleProfessionalAppointmentNotificationsWorker.Factory(
        scheduleAppointmentNotificationsUseCase);
  }
}
