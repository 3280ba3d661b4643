/*
 * A Dagger factory that creates a new object on every get() call and keeps no instance between
 * calls. The seven providers are read in a fixed order, and each one is cast to the type that the
 * chosen branch expects at that position. The provider field names fit neither branch exactly. In
 * the default branch, contextProvider supplies the MealPlanNotificationsDependencies and
 * managerProvider supplies an AlarmManager.
 */
package app.fitness;

import android.app.AlarmManager;
import android.content.Context;

import app.auth.FitAuthProvider;
import androidx.work.WorkManager;
import app.dao2.DaoSession;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.providers.AreNotificationsEnabledUseCase;
import app.physicalactivity.data.PhysicalActivityLogRepository;
import app.diary.PrivaVexNotificationScheduler;
import app.diary.MealPlanNotificationsDependencies;
import app.service.PatientStore;
import app.work2.ReminderRepository;
import physicalactivity.PhysicalActivityRepository;
import preferences.PreferencesStore;

/**
 * One factory serving two object graphs, picked by $id$: 0 builds a GoogleFitnessDataManager, any
 * other value builds a PrivaVexNotificationScheduler.
 */
public final class ProviderFactory implements Factory {
  /**
   * Only 0 selects the GoogleFitnessDataManager branch. Every other value builds the scheduler.
   */
  public final int $id$;

  public final Provider contextProvider;

  public final Provider fitnessOptionsProvider;

  public final Provider sessionProvider;

  public final Provider dataClientProvider;

  public final Provider accountProvider;

  public final Provider preferencesProvider;

  public final Provider managerProvider;

  /**
   * The order of the arguments is part of the contract. The casts in get() assume each position
   * holds the type that its slot needs in the branch picked by $id$.
   */
  public ProviderFactory(Provider contextProvider, Provider fitnessOptionsProvider,
      Provider sessionProvider, Provider dataClientProvider, Provider accountProvider,
      Provider preferencesProvider, Provider managerProvider, int $id$) {
    this.$id$  = $id$ ;
    this.contextProvider  = contextProvider;
    this.fitnessOptionsProvider  = fitnessOptionsProvider;
    this.sessionProvider  = sessionProvider;
    this.dataClientProvider  = dataClientProvider;
    this.accountProvider  = accountProvider;
    this.preferencesProvider  = preferencesProvider;
    this.managerProvider  = managerProvider;
  }

  @Override
  public  Object get() {
     switch ($id$) {
       case 0: {
         Context context = (Context) this.contextProvider.get();

         // In this branch, fitnessOptionsProvider supplies a PatientStore rather than fitness
         // options.
         PatientStore patientStore = (PatientStore) this.fitnessOptionsProvider.get();

         PhysicalActivityLogRepository physicalActivityLogRepository = (PhysicalActivityLogRepository) this.sessionProvider.get();

         PhysicalActivityRepository physicalActivityRepository = (PhysicalActivityRepository) this.dataClientProvider.get();

         FitAuthProvider fitAuthProvider = (FitAuthProvider) this.accountProvider.get();

         // In this branch, preferencesProvider supplies the DaoSession and managerProvider
         // supplies the WorkManager.
         DaoSession daoSession = (DaoSession) this.preferencesProvider.get();

         WorkManager uniqueWorkEnqueuer = (WorkManager) this.managerProvider.get();
         return new GoogleFitnessDataManager(
          context,
          patientStore,
          physicalActivityLogRepository,
          physicalActivityRepository,
          fitAuthProvider,
          daoSession,
          uniqueWorkEnqueuer);
       }
       default: {
         // The same seven providers supply a different set of types here. contextProvider yields
         // the reminder settings and fitnessOptionsProvider yields the WorkManager.
         MealPlanNotificationsDependencies reminderSettings = (MealPlanNotificationsDependencies) this.contextProvider.get();
         WorkManager uniqueWorkEnqueuer = (WorkManager) this.fitnessOptionsProvider.get();
         ReminderRepository reminderRepository = (ReminderRepository) this.sessionProvider.get();
         PreferencesStore preferencesStore = (PreferencesStore) this.dataClientProvider.get();
         AreNotificationsEnabledUseCase areNotificationsEnabledUseCase = (AreNotificationsEnabledUseCase) this.accountProvider.get();
         // In this branch, the Context comes from preferencesProvider.
         Context context = (Context) this.preferencesProvider.get();
         AlarmManager alarmManager = (AlarmManager) this.managerProvider.get();
         PrivaVexNotificationScheduler reminderAlarmScheduler = new PrivaVexNotificationScheduler(reminderSettings, uniqueWorkEnqueuer, reminderRepository,
         preferencesStore, areNotificationsEnabledUseCase, context, alarmManager);
         return reminderAlarmScheduler;
       }
     }
  }
}
