/*
 * Dagger factory that builds the nested ScheduleWaterIntakeNotificationsForTodayWorker factory,
 * handing it the WaterIntakeAlarmScheduler obtained from its provider on each get() call.
 */
package co.torravel.nutrium.waterintake.worker;

import app.waterintake2.WaterIntakeAlarmScheduler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ScheduleWaterIntakeNotificationsForTodayWorkerFactory implements Factory {
  public final Provider<WaterIntakeAlarmScheduler> schedulerProvider;

  public ScheduleWaterIntakeNotificationsForTodayWorkerFactory(Provider<WaterIntakeAlarmScheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public final Object get() {
    // Resolving here defers the scheduler lookup until a worker factory is actually requested.
    return new ScheduleWaterIntakeNotificationsForTodayWorker.ScheduleWaterIntakeNotificationsForTodayWorkerFactory(schedulerProvider.get());
  }
}
