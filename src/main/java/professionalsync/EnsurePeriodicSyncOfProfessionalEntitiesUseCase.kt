package professionalsync

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import app.work2.ReminderRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Makes sure the professional's periodic works are enqueued: the daily refresh of the stored
 * professional, the appointments sync and the appointment notifications. KEEP leaves a work that
 * is already enqueued as it is.
 */
class EnsurePeriodicSyncOfProfessionalEntitiesUseCase(
    private val syncRequests: ReminderRepository,
    private val workManager: WorkManager
) {
    fun execute(): Completable = Completable.fromAction {
        workManager.enqueueUniquePeriodicWork(
            "SyncCurrentProfessionalWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            syncRequests.createCurrentProfessionalSyncRequest()
        )
        workManager.enqueueUniquePeriodicWork(
            "SyncProfessionalAppointmentsWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            syncRequests.createProfessionalAppointmentsSyncRequest()
        )
        workManager.enqueueUniquePeriodicWork(
            "ScheduleProfessionalAppointmentNotificationsWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            syncRequests.createProfessionalAppointmentNotificationsRequest()
        )
    }.subscribeOn(Schedulers.io())
}
