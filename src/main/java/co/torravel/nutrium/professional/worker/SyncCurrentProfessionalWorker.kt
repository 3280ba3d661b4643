/*
 * A WorkManager worker that asks the session tracker, imported under the ProfessionalManager
 * alias, to fetch the current professional and turns the emission into a success result. A nested
 * Factory passes the tracker into each worker.
 */
package co.torravel.nutrium.professional.worker

import android.content.Context
import androidx.lifecycle.q0_2
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.google.gson.internal.c_2
import io.reactivex.rxjava3.core.Single
import sessiontracking.SessionTracker as ProfessionalManager
import app.base.WorkerCreator

class SyncCurrentProfessionalWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val professionalManager: ProfessionalManager
) : RxWorker(appContext, workerParams) {

    /**
     * The fetched value itself is discarded: only its emission matters, becoming Result.success()
     * before the outer calls take the stream.
     */
    override fun createWork(): Single<Result> {
        return c_2.x(
            q0_2.x(
                professionalManager
                    .fetch()
                    .map { Result.success() }
            )
        )
    }

    class Factory(
        private val professionalManager: ProfessionalManager
    ) : WorkerCreator {
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker {
            return SyncCurrentProfessionalWorker(appContext, workerParameters, professionalManager)
        }
    }
}
