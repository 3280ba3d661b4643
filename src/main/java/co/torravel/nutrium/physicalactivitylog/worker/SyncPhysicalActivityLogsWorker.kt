/*
 * Runs a background sync of physical activity logs for WorkManager. The worker reads the patient
 * ids from the patient store, hands the whole list to the log repository's sync, and reports
 * success once that completes. The nested factory holds both collaborators and builds a new worker
 * for each run, so the worker gets its dependencies through its constructor.
 */
package co.torravel.nutrium.physicalactivitylog.worker

import android.content.Context
import androidx.lifecycle.q0_2
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.google.gson.internal.c_2
import app.service.PatientStore
import app.physicalactivity.data.PhysicalActivityLogRepository
import io.reactivex.rxjava3.core.Single
import app.base.WorkerCreator

class SyncPhysicalActivityLogsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val patientManager: PatientStore,
    private val physicalActivityLogManager: PhysicalActivityLogRepository,
) : RxWorker(appContext, workerParams) {

    /**
     * Success is emitted only after sync completes, and this chain does not catch an error from
     * getPatientIds or sync itself. The resulting Single goes through q0_2.p, then q0_2.x, then
     * c_2.x, innermost first, before the worker returns it.
     */
    override fun createWork(): Single<ListenableWorker.Result> =
        c_2.x(
            q0_2.x(
                q0_2.p(
                    patientManager.getPatientIds()
                        .flatMapCompletable { patientIds -> physicalActivityLogManager.sync(patientIds) }
                        .andThen(Single.just(ListenableWorker.Result.success())),
                ),
            ),
        )

    class SyncPhysicalActivityLogsWorkerFactory(
        private val patientManager: PatientStore,
        private val physicalActivityLogManager: PhysicalActivityLogRepository,
    ) : WorkerCreator {
        override fun createWorker(
            appContext: Context,
            workerParameters: WorkerParameters,
        ): ListenableWorker =
            SyncPhysicalActivityLogsWorker(appContext, workerParameters, patientManager, physicalActivityLogManager)
    }
}
