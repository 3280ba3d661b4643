/*
 * Runs a WorkManager job that has the repository synchronise the physical activity database and
 * reports success once that sync completes.
 */
package co.torravel.nutrium.physicalactivity.worker

import android.content.Context
import androidx.lifecycle.q0_2
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.base.WorkerCreator
import com.google.gson.internal.c_2
import io.reactivex.rxjava3.core.Single
import physicalactivity.PhysicalActivityRepository

class SyncPhysicalActivitiesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val physicalActivityManager: PhysicalActivityRepository
) : RxWorker(appContext, workerParams) {

    /**
     * syncDatabase() yields a completion with no value, so andThen emits Result.success() only
     * after it finishes; an error from the sync skips that value and reaches the wrapping calls
     * instead.
     */
    override fun createWork(): Single<Result> =
        c_2.x(
            q0_2.x(
                physicalActivityManager.syncDatabase()
                    .andThen(Single.just(Result.success()))
            )
        )

    /**
     * Every worker it builds shares the one repository handed to this factory.
     */
    class SyncPhysicalActivitiesWorkerFactory(
        val physicalActivityManager: PhysicalActivityRepository
    ) : WorkerCreator {
        override fun createWorker(
            appContext: Context,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            return SyncPhysicalActivitiesWorker(
                appContext, workerParameters, physicalActivityManager
            )
        }
    }
}
