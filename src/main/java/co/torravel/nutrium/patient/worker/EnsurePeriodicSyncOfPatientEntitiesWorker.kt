/*
 * Runs a WorkManager job that reads the current patient's id from PatientStore, runs the
 * periodic-sync use case for it, and reports success once that sync completes. The nested Factory
 * holds both dependencies, so the framework supplies only the context and parameters. The provider
 * field gives the same id-then-sync chain as a plain Completable.
 */
package co.torravel.nutrium.patient.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import caldedex.PatientEntity as EnsurePeriodicSyncOfPatientEntities
import app.service.PatientStore
import app.base.WorkerCreator

class EnsurePeriodicSyncOfPatientEntitiesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ensurePeriodicSyncOfPatientEntitiesUseCase: EnsurePeriodicSyncOfPatientEntities,
    private val patientManager: PatientStore
) : RxWorker(appContext, workerParams) {

    /**
     * The sync of the current patient's entities as one Completable (app.dispatch2.ActionDispatcher
     * kind 8 hands it on for whatever patient id it gets, as the current patient is the one synced).
     */
    @JvmField
    val provider: javax.inject.Provider<io.reactivex.rxjava3.core.Completable> = javax.inject.Provider {
        // Each get() builds a new chain, and no lookup or sync runs until that chain is
        // subscribed.
        patientManager.patientId.flatMapCompletable { ensurePeriodicSyncOfPatientEntitiesUseCase(it) }
    }

    /**
     * Success is emitted only after the sync Completable completes. An error from the id lookup or
     * the sync reaches the Single as an error, because no failure or retry Result is returned
     * here.
     */
    override fun createWork(): Single<ListenableWorker.Result> = patientManager.patientId
        .flatMapCompletable { ensurePeriodicSyncOfPatientEntitiesUseCase(it) }
        .andThen(Single.just<ListenableWorker.Result>(ListenableWorker.Result.Success()))

    class Factory(
        private val ensurePeriodicSyncOfPatientEntitiesUseCase: EnsurePeriodicSyncOfPatientEntities,
        private val patientManager: PatientStore
    ) : WorkerCreator {

        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
            EnsurePeriodicSyncOfPatientEntitiesWorker(
                appContext = appContext,
                workerParams = workerParameters,
                ensurePeriodicSyncOfPatientEntitiesUseCase = ensurePeriodicSyncOfPatientEntitiesUseCase,
                patientManager = patientManager
            )
    }
}
