/*
 * Creates a new AppointmentNotificationScheduler on every get call, taking one value from each of
 * eight injected providers. The providers are passed to the scheduler constructor in the order
 * they were given here, and that order alone decides which parameter each value fills.
 */
package app.di;

import android.app.AlarmManager;
import android.content.Context;

import app.providers.AreNotificationsEnabledUseCase;
import app.work2.ReminderRepository;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import preferences.PreferencesStore;


public final class ReminderScheduler_Factory implements Factory {
  /**
   * Supplies the appointment schedule-time use case, passed as the scheduler's first argument.
   */
  public final Provider<CalculateAppointmentNotificationsScheduleTimeUseCase> settingsProvider;

  public final Provider<CalculateAppointmentVideoconferenceNotificationsScheduleTimeUseCase> settingsRepositoryProvider;

  /**
   * Supplies the PreferencesStore, passed third.
   */
  public final Provider<PreferencesStore> notificationManagerProvider;

  /**
   * Supplies the notifications-enabled use case, passed fourth.
   */
  public final Provider<AreNotificationsEnabledUseCase> preferencesProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AlarmManager> alarmManagerProvider;

  /**
   * Supplies the WorkManager, passed seventh; the ReminderRepository provider below is passed
   * last.
   */
  public final Provider<WorkManager> timeProvider;

  public final Provider<ReminderRepository> clockProvider;

  public ReminderScheduler_Factory(Provider<CalculateAppointmentNotificationsScheduleTimeUseCase> settingsProvider,
      Provider<CalculateAppointmentVideoconferenceNotificationsScheduleTimeUseCase> settingsRepositoryProvider,
      Provider<PreferencesStore> notificationManagerProvider,
      Provider<AreNotificationsEnabledUseCase> preferencesProvider,
      Provider<Context> contextProvider, Provider<AlarmManager> alarmManagerProvider,
      Provider<WorkManager> timeProvider, Provider<ReminderRepository> clockProvider) {
    this.settingsProvider = settingsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.timeProvider = timeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public final Object get() {
    // Each call asks every provider once and builds a fresh scheduler; nothing is cached in this
    // factory.
    return new AppointmentNotificationScheduler(settingsProvider.get(), settingsRepositoryProvider.get(), notificationManagerProvider.get(), preferencesProvider.get(), contextProvider.get(), alarmManagerProvider.get(), timeProvider.get(), clockProvider.get());
  }
}
