package co.torravel.nutrium.appointment.worker;

import dagger.internal.Factory;

import di.DeviceRemovalCallback;

/**
 * Dagger factory producing the dependency holder for the notification scheduling worker, resolving
 * the provider anew on every get call.
 */
public final class ScheduleAppointmentNotificationsWorkerProvider implements Factory {
  public final javax.inject.Provider<DeviceRemovalCallback> provider;

  public ScheduleAppointmentNotificationsWorkerProvider(
      final javax.inject.Provider<DeviceRemovalCallback> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    final DeviceRemovalCallback _providerRes = provider.get();
    return new ScheduleAppointmentNotificationsWorker.Dependencies(_providerRes);
  }
}
