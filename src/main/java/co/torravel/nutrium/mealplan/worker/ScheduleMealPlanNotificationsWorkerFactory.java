/*
 * Dagger factory that, on every get call, asks its provider for a
 * ScheduleMealPlanNotificationsUseCase and wraps it in a new nested
 * ScheduleMealPlanNotificationsWorker.ScheduleMealPlanNotificationsWorkerFactory.
 */
package co.torravel.nutrium.mealplan.worker;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.di3.ScheduleMealPlanNotificationsUseCase;

public final class ScheduleMealPlanNotificationsWorkerFactory implements Factory {

  public final Provider<ScheduleMealPlanNotificationsUseCase> provider;

  public ScheduleMealPlanNotificationsWorkerFactory(Provider<ScheduleMealPlanNotificationsUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // The use case is resolved when get is called, not at construction, so each call receives
    // whatever instance the provider supplies at that moment.
    ScheduleMealPlanNotificationsUseCase scheduleMealPlanNotificationsUseCase = provider.get();
    return new ScheduleMealPlanNotificationsWorker.ScheduleMealPlanNotificationsWorkerFactory(scheduleMealPlanNotificationsUseCase);
  }
}
