package co.torravel.nutrium.mealplans.worker;

import jm.c_2;

import app.di3.ScheduleNotificationsUseCase;

/**
 * Supplies a FetchPridaVelWorker.Factory built around the notification scheduling use case.
 */
public final class FetchPridaVelWorkerFactory implements c_2 {

  public final bo.a_2<ScheduleNotificationsUseCase> provider;

  public FetchPridaVelWorkerFactory(bo.a_2<ScheduleNotificationsUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // The use case is fetched from the provider on every get call.
    ScheduleNotificationsUseCase scheduleNotificationsUseCase = provider.get();
    return new FetchPridaVelWorker.Factory(scheduleNotificationsUseCase);
  }
}
