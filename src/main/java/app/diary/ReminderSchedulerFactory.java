package app.diary;

import android.app.AlarmManager;
import android.content.Context;

import notificationdata.NotificationRepository;
import app.providers.AreNotificationsEnabledUseCase;
import preferences.PreferencesStore;
import work.UniqueWorkEnqueuer;

/**
 * Injection factory for PrivaVexNotificationScheduler, resolving all seven providers on each get
 * call.
 */
public final class ReminderSchedulerFactory implements jm.c_2 {

  public final bo.a_2<MealPlanNotificationsDependencies> reminderConfig;
  public final bo.a_2<UniqueWorkEnqueuer> preferences;
  public final bo.a_2<NotificationRepository> profileRepository;
  public final bo.a_2<PreferencesStore> clock;
  public final bo.a_2<AreNotificationsEnabledUseCase> database;
  public final bo.a_2<Context> context;
  public final bo.a_2<AlarmManager> alarmManager;

  public ReminderSchedulerFactory(bo.a_2<MealPlanNotificationsDependencies> reminderConfig,
      bo.a_2<UniqueWorkEnqueuer> preferences,
      bo.a_2<NotificationRepository> profileRepository,
      bo.a_2<PreferencesStore> clock, bo.a_2<AreNotificationsEnabledUseCase> database,
      bo.a_2<Context> context, bo.a_2<AlarmManager> alarmManager) {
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
    // The field names do not match their types, for example clock holds a PreferencesStore, so
    // keep the argument order tied to the types.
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
