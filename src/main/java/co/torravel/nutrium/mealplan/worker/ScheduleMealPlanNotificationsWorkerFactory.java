package co.torravel.nutrium.mealplan.worker;

import jm.c_2;

import app.di3.ScheduleMealPlanNotificationsUseCase;

/**
 * Supplies a ScheduleMealPlanNotificationsWorker.Factory built around the scheduling use case.
 */
public final class ScheduleMealPlanNotificationsWorkerFactory implements c_2 {

  public final bo.a_2<ScheduleMealPlanNotificationsUseCase> provider;

  public ScheduleMealPlanNotificationsWorkerFactory(bo.a_2<ScheduleMealPlanNotificationsUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // The use case is fetched from the provider on every get call, so each factory gets whatever
    // instance the provider hands out.
    ScheduleMealPlanNotificationsUseCase scheduleMealPlanNotificationsUseCase = provider.get();
    return new ScheduleMealPlanNotificationsWorker.Factory(scheduleMealPlanNotificationsUseCase);
  }
}
