/*
 * Dagger factory that builds a new ReloadPatientNotificationsUseCase on each get call. It pulls
 * one instance from each of four injected providers: the appointment, diary, daily water intake
 * and meal plan notification schedulers. The providers are resolved only inside get, so each call
 * obtains whatever instances those providers hand out at that moment.
 */
package app.providers;

import app.di.AppointmentNotificationScheduler;
import app.diary.PrivaVexNotificationScheduler;
import app.di3.ScheduleMealPlanNotificationsUseCase;
import app.waterintake2.ScheduleDailyWaterIntakeNotificationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposedProviderFactory implements Factory {
  public final Provider<AppointmentNotificationScheduler> networkProvider;
  public final Provider<PrivaVexNotificationScheduler> analyticsProvider;
  public final Provider<ScheduleDailyWaterIntakeNotificationsUseCase> sessionProvider;
  public final Provider<ScheduleMealPlanNotificationsUseCase> storageProvider;

  public ComposedProviderFactory(Provider<AppointmentNotificationScheduler> networkProvider, Provider<PrivaVexNotificationScheduler> analyticsProvider, Provider<ScheduleDailyWaterIntakeNotificationsUseCase> sessionProvider, Provider<ScheduleMealPlanNotificationsUseCase> storageProvider) {
    this.networkProvider=networkProvider;
    this.analyticsProvider=analyticsProvider;
    this.sessionProvider=sessionProvider;
    this.storageProvider=storageProvider;
  }

  /**
   * Argument order must match the use case constructor: appointment scheduler, diary scheduler,
   * water intake use case, then meal plan use case.
   */
  @Override public final Object get() {
    return new ReloadPatientNotificationsUseCase(networkProvider.get(), analyticsProvider.get(), sessionProvider.get(), storageProvider.get());
  }
}
