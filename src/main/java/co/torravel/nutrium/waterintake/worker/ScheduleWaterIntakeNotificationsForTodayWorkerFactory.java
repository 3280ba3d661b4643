package co.torravel.nutrium.waterintake.worker;

import ad.WaterIntakeNotificationScheduler;

import bo.Provider;

import jm.Factory;

/**
 * Builds the worker's factory from a provider, so the scheduler is resolved on each get() call
 * rather than when this factory is constructed.
 */
public final class ScheduleWaterIntakeNotificationsForTodayWorkerFactory implements Factory {
  public final Provider<WaterIntakeNotificationScheduler> schedulerProvider;

  public ScheduleWaterIntakeNotificationsForTodayWorkerFactory(Provider<WaterIntakeNotificationScheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public final Object get() {
    return new ScheduleWaterIntakeNotificationsForTodayWorker.Factory(schedulerProvider.get());
  }
}
