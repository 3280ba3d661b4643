/*
 * Dagger factory whose get resolves a ScheduleNotificationsUseCase from the injected provider and
 * hands it to a new FetchPridaVelWorker.WorkerFactory.
 */
package co.torravel.nutrium.mealplans.worker;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.di3.ScheduleNotificationsUseCase;

/**
 * Supplies a FetchPridaVelWorker.Factory built around the notification scheduling use case.
 */
public final class FetchPridaVelWorkerFactory implements Factory {

  public final Provider<ScheduleNotificationsUseCase> provider;

  public FetchPridaVelWorkerFactory(Provider<ScheduleNotificationsUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here, so each get call builds a fresh WorkerFactory around the use case
    // returned at that moment.
    ScheduleNotificationsUseCase scheduleNotificationsUseCase = provider.get();
    return new FetchPridaVelWorker.WorkerFactory(scheduleNotificationsUseCase);
  }
}
