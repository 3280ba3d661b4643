/*
 * Dagger factory for SyncWaterIntakeGoalsWorker.Factory: each get() resolves the water intake
 * repository, the patient store and the daily notification scheduling use case from their
 * providers and passes them in that order.
 */
package co.torravel.nutrium.waterintakegoal.worker;

import app.waterintake2.ScheduleDailyWaterIntakeNotificationsUseCase;

import javax.inject.Provider;

import waterintake.WaterIntakeRepository;

import dagger.internal.Factory;

import app.service.PatientStore;

public final class SyncWaterIntakeGoalsWorkerFactory implements Factory {
  public final Provider<WaterIntakeRepository> goalDaoProvider;

  public final Provider<PatientStore> serviceProvider;

  public final Provider<ScheduleDailyWaterIntakeNotificationsUseCase> schedulerProvider;

  public SyncWaterIntakeGoalsWorkerFactory(Provider<WaterIntakeRepository> goalDaoProvider, Provider<PatientStore> serviceProvider, Provider<ScheduleDailyWaterIntakeNotificationsUseCase> schedulerProvider) {
    this.goalDaoProvider = goalDaoProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public final Object get() {
    // The providers are resolved on every call, so nothing is fetched until a worker factory is
    // needed.
    return new SyncWaterIntakeGoalsWorker.Factory(goalDaoProvider.get(), serviceProvider.get(), schedulerProvider.get());
  }
}
