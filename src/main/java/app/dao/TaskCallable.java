/*
 * Runs one of four background tasks chosen by kind, each reading what it needs from instance: 0
 * lists appointment notification settings, 1 schedules the reminder worker, 2 reads the chosen
 * water container type, and any other value brings the sync intervals in preferences back to their
 * defaults and schedules three periodic sync workers. The type of the returned value depends on
 * kind, so callers must cast to match the kind they passed in.
 */
package app.dao;

import co.torravel.nutrium.appointmentNotificationSetting.AppointmentNotificationSettingDao;
import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import app.diary.PrivaVexNotificationScheduler;
import liquidcontainer.LiquidContainerPreferencesRepository;
import caldedex.PatientEntity;
import preferences.PreferencesStore;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
  public final int kind;
  public final Object instance;

  public TaskCallable(Object instance, int kind) {
    this.kind = kind;
    this.instance = instance;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() {
    switch (this.kind) {
      case 0:
        DaoRepository daoRepository = (DaoRepository) this.instance;
        QueryBuilder queryBuilder = daoRepository.daoSession.appointmentNotificationSettingDao.queryBuilder();
        // Rows come back sorted by ascending Id, and the list is empty when the table has no rows.
        queryBuilder.orderAsc(AppointmentNotificationSettingDao.Properties.Id);
        return queryBuilder.list();
      case 1:
        PrivaVexNotificationScheduler privaVexNotificationScheduler = (PrivaVexNotificationScheduler) this.instance;
        PeriodicWorkRequest periodicRequest = privaVexNotificationScheduler.workerBuilderManager.createPrivaVexReminderRequest();
        // REPLACE cancels any work already queued under this unique name and enqueues the new
        // request, so each call restarts the reminder schedule. The returned WorkManager Operation
        // lets the caller wait until the enqueue is done.
        return privaVexNotificationScheduler.workManager.enqueueUniquePeriodicWork("SchedulePrivaVexReminderNotificationsWorker", ExistingPeriodicWorkPolicy.REPLACE, periodicRequest);
      case 2:
        LiquidContainerPreferencesRepository liquidContainerPreferencesRepository = (LiquidContainerPreferencesRepository) this.instance;
        // A missing preference reads as 0, and any code that byCode does not hold maps to UNKNOWN
        // rather than null.
        Integer containerTypeId = liquidContainerPreferencesRepository.preferences.getInt("notification_preference_water_container_type", 0);
        return (LiquidContainerType) LiquidContainerType.byCode.getOrDefault(containerTypeId.intValue(), LiquidContainerType.UNKNOWN);
      default:
        PatientEntity patientEntity = (PatientEntity) this.instance;
        // -1 is the value used when a key is absent, so a missing key never matches an expected
        // interval and always takes the reset branch.
        Integer noValue = -1;
        // Each stored interval that differs from its default is reset and its periodic work replaced.
        Integer patientInterval = patientEntity.preferences.getInt("sync_current_patient_interval", noValue);
        Integer patientTimeUnit = patientEntity.preferences.getInt("sync_current_patient_interval_time_unit", noValue);
        PreferencesStore.Editor patientEditor = patientEntity.preferences.edit();
        ExistingPeriodicWorkPolicy patientPolicy;
        // Example: a stored 1 with DAY.c already matches, so KEEP leaves the existing worker
        // alone. A stored 2 days, or a missing key read as -1, rewrites both keys to 1 day, and
        // REPLACE restarts the worker.
        if (patientInterval != null && patientInterval.intValue() == 1
            && patientTimeUnit != null && patientTimeUnit.intValue() == UnitOfMeasurement.DAY.c) {
            patientPolicy = ExistingPeriodicWorkPolicy.KEEP;
        } else {
            patientEditor.putIntKey("sync_current_patient_interval", 1);
            patientEditor.putIntKey("sync_current_patient_interval_time_unit", UnitOfMeasurement.DAY.c);
            // Both keys go out in one commit, before the worker is enqueued.
            patientEditor.commit();
            patientPolicy = ExistingPeriodicWorkPolicy.REPLACE;
        }
        // Work is enqueued on both branches, and only the policy differs between them.
        patientEntity.workManager.enqueueUniquePeriodicWork("SyncCurrentPatientWorker", patientPolicy, patientEntity.syncRequests.createSyncCurrentPatientRequest());
        Integer professionalInterval = patientEntity.preferences.getInt("sync_current_patient_professional_interval", noValue);
        Integer professionalTimeUnit = patientEntity.preferences.getInt("sync_current_patient_professional_interval_time_unit", noValue);
        PreferencesStore.Editor professionalEditor = patientEntity.preferences.edit();
        ExistingPeriodicWorkPolicy professionalPolicy;
        if (professionalInterval != null && professionalInterval.intValue() == 1
            && professionalTimeUnit != null && professionalTimeUnit.intValue() == UnitOfMeasurement.DAY.c) {
            professionalPolicy = ExistingPeriodicWorkPolicy.KEEP;
        } else {
            professionalEditor.putIntKey("sync_current_patient_professional_interval", 1);
            professionalEditor.putIntKey("sync_current_patient_professional_interval_time_unit", UnitOfMeasurement.DAY.c);
            professionalEditor.commit();
            professionalPolicy = ExistingPeriodicWorkPolicy.REPLACE;
        }
        patientEntity.workManager.enqueueUniquePeriodicWork("SyncCurrentPatientProfessionalWorker", professionalPolicy, patientEntity.syncRequests.createCurrentPatientProfessionalSyncRequest());
        Integer mealPlanInterval = patientEntity.preferences.getInt("sync_current_patient_meal_plan_interval", noValue);
        Integer mealPlanTimeUnit = patientEntity.preferences.getInt("sync_current_patient_meal_plan_interval_time_unit", noValue);
        PreferencesStore.Editor mealPlanEditor = patientEntity.preferences.edit();
        ExistingPeriodicWorkPolicy mealPlanPolicy;
        // Meal plan sync expects 12 hours, not 1 day. For example, a stored 12 with DAY.c fails
        // the unit check and is reset to 12 with HOUR.c.
        if (mealPlanInterval != null && mealPlanInterval.intValue() == 12
            && mealPlanTimeUnit != null && mealPlanTimeUnit.intValue() == UnitOfMeasurement.HOUR.c) {
            mealPlanPolicy = ExistingPeriodicWorkPolicy.KEEP;
        } else {
            mealPlanEditor.putIntKey("sync_current_patient_meal_plan_interval", 12);
            mealPlanEditor.putIntKey("sync_current_patient_meal_plan_interval_time_unit", UnitOfMeasurement.HOUR.c);
            mealPlanEditor.commit();
            mealPlanPolicy = ExistingPeriodicWorkPolicy.REPLACE;
        }
        patientEntity.workManager.enqueueUniquePeriodicWork("PeriodicFetchPridaVelWorker", mealPlanPolicy, patientEntity.syncRequests.mealPlanFetchPeriodicRequest());
        // Returns Unit, which carries no result.
        return kotlin.Unit.INSTANCE;
    }
  }
}
