package co.torravel.nutrium.waterintake.worker;

import ad.WaterIntakeRepository;

import bo.Provider;

import jm.Factory;

/**
 * Builds the worker's factory from a provider, so the repository is resolved on each get() call
 * rather than when this factory is constructed.
 */
public final class EnableWaterIntakeNotificationsWorkerFactory implements Factory {
  public final Provider<WaterIntakeRepository> waterIntakeRepositoryProvider;

  public EnableWaterIntakeNotificationsWorkerFactory(Provider<WaterIntakeRepository> waterIntakeRepositoryProvider) {
    this.waterIntakeRepositoryProvider = waterIntakeRepositoryProvider;
  }

  @Override
  public final Object get() {
    return new EnableWaterIntakeNotificationsWorker.Factory(waterIntakeRepositoryProvider.get());
  }
}
