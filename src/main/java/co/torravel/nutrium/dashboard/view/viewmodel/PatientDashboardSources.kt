package co.torravel.nutrium.dashboard.view.viewmodel

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.service.PatientStore
import app.work2.ReminderRepository
import co.torravel.nutrium.patient.Patient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import measurement2.MeasurementRepository

// What PatientDashboardViewModel reads from the stores its factory (PatientDashboardViewModelFactory)
// hands it.

/** The patient selected now, and each one selected later. */
internal fun PatientStore.observeCurrentPatient(): Observable<Patient> = selectedFlow

/**
 * Whether the selected patient may use LanbeRo: the answer of the last eligibility check
 * (ReminderRepository.enqueueLanbeRoEligibilityCheck), read again whenever the patient changes.
 */
internal fun PatientStore.isLanbeRoEnabled(): Observable<Boolean> =
    selectedFlow.switchMap {
        Observable.fromFuture(WorkManager.getInstance().getWorkInfosForUniqueWork("CheckLanbeRoEligibilityWorker"))
            .subscribeOn(Schedulers.io())
            .map { infos: List<WorkInfo> ->
                infos.any { it.state == WorkInfo.State.SUCCEEDED && it.outputData.getBoolean("IsEligibleForLanbeRo", false) }
            }
    }

/** Whether the patient has any measurement stored. */
internal fun MeasurementRepository.hasMeasurements(): Single<Boolean> = allMeasurements.map { it.isNotEmpty() }

/** Schedules the patient's periodic reminder jobs (appointments, meal plan, PrivaVex, water); ones already scheduled are kept. */
internal fun ReminderRepository.scheduleWorkers() {
    val workManager = WorkManager.getInstance()
    workManager.enqueueUniquePeriodicWork(
        "PeriodicScheduleAppointmentNotificationsWorker", ExistingPeriodicWorkPolicy.KEEP, createAppointmentNotificationsPeriodicRequest())
    workManager.enqueueUniquePeriodicWork(
        "ScheduleMealPlanNotificationsWorker", ExistingPeriodicWorkPolicy.KEEP, createMealPlanNotificationsRequest())
    workManager.enqueueUniquePeriodicWork(
        "SchedulePrivaVexReminderNotificationsWorker", ExistingPeriodicWorkPolicy.KEEP, createPrivaVexReminderRequest())
    workManager.enqueueUniquePeriodicWork(
        "ScheduleWaterIntakeNotificationsWorker", ExistingPeriodicWorkPolicy.KEEP, createWaterIntakeReminderRequest())
}

/** Syncs the professional of the current patient. */
internal fun professionalsync.SyncCurrentPatientProfessionalUseCase.syncProfessional(): io.reactivex.rxjava3.core.Completable = execute()
