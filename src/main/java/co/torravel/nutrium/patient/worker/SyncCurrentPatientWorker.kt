/*
 * Runs a WorkManager job that calls the current-patient sync use case and turns its completion
 * into a success Result. The nested Factory holds that use case, so the framework passes in only
 * the context and parameters.
 */
package co.torravel.nutrium.patient.worker

import android.content.Context
import androidx.lifecycle.q0_2
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.google.gson.internal.c_2
import io.reactivex.rxjava3.core.Single
import caldedex.CurrentPatientRepository
import app.base.WorkerCreator

class SyncCurrentPatientWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncCurrentPatientUseCase: CurrentPatientRepository
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<ListenableWorker.Result> {
        // The success Single is built only after the sync Completable completes. That Single then
        // goes through the c_2 and q0_2 calls before it becomes the worker's result.
        return c_2.x(
            q0_2.p(
                q0_2.x(
                    syncCurrentPatientUseCase()
                        .andThen(Single.just<ListenableWorker.Result>(ListenableWorker.Result.Success()))
                )
            )
        )
    }

    class Factory(
        private val syncCurrentPatientUseCase: CurrentPatientRepository
    ) : WorkerCreator {

        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker = SyncCurrentPatientWorker(
            appContext = appContext,
            workerParams = workerParameters,
            syncCurrentPatientUseCase = syncCurrentPatientUseCase
        )
    }
}
