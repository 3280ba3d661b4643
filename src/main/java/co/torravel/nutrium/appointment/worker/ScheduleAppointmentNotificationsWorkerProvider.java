/*
 * Dagger factory whose get call asks the injected provider for an AppointmentNotificationScheduler
 * and returns a new ScheduleAppointmentNotificationsWorkerFactory built around it; nothing is
 * cached between calls.
 */
package co.torravel.nutrium.appointment.worker;

import dagger.internal.Factory;

import app.di.AppointmentNotificationScheduler;

public final class ScheduleAppointmentNotificationsWorkerProvider implements Factory {
  public final javax.inject.Provider<AppointmentNotificationScheduler> provider;

  public ScheduleAppointmentNotificationsWorkerProvider(
      final javax.inject.Provider<AppointmentNotificationScheduler> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    final AppointmentNotificationScheduler _providerRes = provider.get();
    return new ScheduleAppointmentNotificationsWorker.ScheduleAppointmentNotificationsWorkerFactory(_providerRes);
  }
}
