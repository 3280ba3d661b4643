/*
 * Dagger factory for the nested EnableWaterIntakeNotificationsWorker factory: each get() takes an
 * UpdateWaterIntakeNotificationStatusUseCase from the stored provider and passes it to that
 * factory's constructor.
 */
package co.torravel.nutrium.waterintake.worker;

import usecase.UpdateWaterIntakeNotificationStatusUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EnableWaterIntakeNotificationsWorkerFactory implements Factory {
  public final Provider<UpdateWaterIntakeNotificationStatusUseCase> waterIntakeRepositoryProvider;

  public EnableWaterIntakeNotificationsWorkerFactory(Provider<UpdateWaterIntakeNotificationStatusUseCase> waterIntakeRepositoryProvider) {
    this.waterIntakeRepositoryProvider = waterIntakeRepositoryProvider;
  }

  @Override
  public final Object get() {
    // The provider is asked at call time, not in the constructor, so the use case is only looked
    // up when a factory is requested.
    return new EnableWaterIntakeNotificationsWorker.EnableWaterIntakeNotificationsWorkerFactory(waterIntakeRepositoryProvider.get());
  }
}
