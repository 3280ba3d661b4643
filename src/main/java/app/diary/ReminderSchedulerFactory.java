/*
 * Dagger factory that builds a new PrivaVexNotificationScheduler on each get. Its inputs are the
 * meal plan notification dependencies, WorkManager, a reminder repository, a preferences store,
 * the notifications enabled use case, a Context and the AlarmManager.
 */
package app.diary;

import android.app.AlarmManager;
import android.content.Context;

import app.work2.ReminderRepository;
import app.providers.AreNotificationsEnabledUseCase;
import preferences.PreferencesStore;
import androidx.work.WorkManager;

/**
 * Injection factory for PrivaVexNotificationScheduler, resolving all seven providers on each get
 * call.
 */
public final class ReminderSchedulerFactory implements dagger.internal.Factory {

  public final javax.inject.Provider<MealPlanNotificationsDependencies> reminderConfig;
  public final javax.inject.Provider<WorkManager> preferences;
  public final javax.inject.Provider<ReminderRepository> profileRepository;
  public final javax.inject.Provider<PreferencesStore> clock;
  public final javax.inject.Provider<AreNotificationsEnabledUseCase> database;
  public final javax.inject.Provider<Context> context;
  public final javax.inject.Provider<AlarmManager> alarmManager;

  /**
   * Each field holds the provider of its parameter's type; for example, clock supplies the
   * PreferencesStore and database supplies the AreNotificationsEnabledUseCase.
   */
  public ReminderSchedulerFactory(javax.inject.Provider<MealPlanNotificationsDependencies> reminderConfig,
      javax.inject.Provider<WorkManager> preferences,
      javax.inject.Provider<ReminderRepository> profileRepository,
      javax.inject.Provider<PreferencesStore> clock, javax.inject.Provider<AreNotificationsEnabledUseCase> database,
      javax.inject.Provider<Context> context, javax.inject.Provider<AlarmManager> alarmManager) {
    this.reminderConfig = reminderConfig;
    this.preferences = preferences;
    this.profileRepository = profileRepository;
    this.clock = clock;
    this.database = database;
    this.context = context;
    this.alarmManager = alarmManager;
  }

  @Override
  public final Object get() {
    // The providers are called in the scheduler constructor's parameter order on every get, and
    // nothing is cached here, so two gets give two schedulers.
    return new PrivaVexNotificationScheduler(
        reminderConfig.get(),
        preferences.get(),
        profileRepository.get(),
        clock.get(),
        database.get(),
        context.get(),
        alarmManager.get());
  }
}
