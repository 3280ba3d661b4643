/*
 * A WorkManager worker that runs the use case syncing the current patient's professional and
 * reports success once that use case's Completable finishes. The resulting Single passes through
 * outer calls before RxWorker receives it, and a nested Factory supplies the use case to each new
 * worker.
 */
package co.torravel.nutrium.professional.worker

import android.content.Context
import androidx.lifecycle.q0_2
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.google.gson.internal.c_2
import io.reactivex.rxjava3.core.Single
import professionalsync.SyncCurrentPatientProfessionalUseCase
import app.base.WorkerCreator

class SyncCurrentPatientProfessionalWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncCurrentPatientProfessionalUseCase: SyncCurrentPatientProfessionalUseCase
) : RxWorker(appContext, workerParams) {

    /**
     * The innermost chain emits Success only after execute() completes, so success is never
     * reported before the sync has run; the outer calls then take that Single as their input.
     */
    override fun createWork(): Single<Result> {
        return c_2.x(
            q0_2.p(
                q0_2.x(
                    syncCurrentPatientProfessionalUseCase
                        .execute()
                        .andThen(Single.just(Result.Success()))
                )
            )
        )
    }

    class Factory(
        private val syncCurrentPatientProfessionalUseCase: SyncCurrentPatientProfessionalUseCase
    ) : WorkerCreator {
        /**
         * Each worker created here shares the one use-case instance this factory holds.
         */
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker {
            return SyncCurrentPatientProfessionalWorker(
                appContext,
                workerParameters,
                syncCurrentPatientProfessionalUseCase
            )
        }
    }
}
