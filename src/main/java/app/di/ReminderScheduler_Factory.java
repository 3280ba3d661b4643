package app.di;

import android.app.AlarmManager;
import android.content.Context;

import clock.AppClock;

import factory.InstanceFactory;

import inject.InstanceProvider;

import preferences.PreferenceStore;

import time.TimeSource;

import userprefs.UserPreferences;

/**
 * Builds a new ReminderScheduler on every get(), reading each provider again each time.
 */
public final class ReminderScheduler_Factory implements InstanceFactory {
  public final InstanceProvider<ReminderSettings> settingsProvider;

  public final InstanceProvider<DashboardWidgetItem> settingsRepositoryProvider;

  /**
   * Despite its name, this provider supplies the PreferenceStore that holds the saved alarm
   * request codes.
   */
  public final InstanceProvider<PreferenceStore> notificationManagerProvider;

  public final InstanceProvider<UserPreferences> preferencesProvider;

  public final InstanceProvider<Context> contextProvider;

  public final InstanceProvider<AlarmManager> alarmManagerProvider;

  public final InstanceProvider<TimeSource> timeProvider;

  public final InstanceProvider<AppClock> clockProvider;

  public ReminderScheduler_Factory(InstanceProvider<ReminderSettings> settingsProvider,
      InstanceProvider<DashboardWidgetItem> settingsRepositoryProvider,
      InstanceProvider<PreferenceStore> notificationManagerProvider,
      InstanceProvider<UserPreferences> preferencesProvider,
      InstanceProvider<Context> contextProvider, InstanceProvider<AlarmManager> alarmManagerProvider,
      InstanceProvider<TimeSource> timeProvider, InstanceProvider<AppClock> clockProvider) {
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
    // Argument order must match the ReminderScheduler constructor; several parameters are plain
    // objects, so a swap between them could compile without an error.
    return new ReminderScheduler(settingsProvider.get(), settingsRepositoryProvider.get(), notificationManagerProvider.get(), preferencesProvider.get(), contextProvider.get(), alarmManagerProvider.get(), timeProvider.get(), clockProvider.get());
  }
}
