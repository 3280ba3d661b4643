/*
 * Runs a WorkManager job that reads patient ids from the patient store, asks the goal source to
 * fetch goals with them, and reports success when that chain emits. The factory holds both
 * dependencies and passes them to every worker it creates, and goalSource exposes the same object
 * as physicalActivityGoalManager.
 */
package co.torravel.nutrium.physicalactivitygoal.worker

import android.content.Context
import androidx.lifecycle.q0_2
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.activity.PhysicalActivityGoalSource
import app.base.WorkerCreator
import app.service.PatientStore
import com.google.gson.internal.c_2
import io.reactivex.rxjava3.core.Single

class SyncPhysicalActivityGoalsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val patientManager: PatientStore,
    val physicalActivityGoalManager: PhysicalActivityGoalSource
) : RxWorker(appContext, workerParams) {

    /** The goals' source, read by the fetch step of app.callback.SwitchCallback kind 7. */
    @JvmField
    val goalSource: PhysicalActivityGoalSource = physicalActivityGoalManager

    /**
     * fetchGoals runs only after getPatientIds emits and takes that emitted value; its own result
     * is discarded for Result.success(), so an error in either step never reaches the map.
     */
    override fun createWork(): Single<Result> {
        // The goals of the current patient id are fetched and stored; the completed sync maps to a
        // success.
        return c_2.x(
            q0_2.x(
                q0_2.p(
                    patientManager.getPatientIds()
                        .flatMap { physicalActivityGoalManager.fetchGoals(it) }
                        .map { Result.success() }
                )
            )
        )
    }

    class SyncPhysicalActivityGoalsWorkerFactory(
        val patientManager: PatientStore,
        val physicalActivityGoalManager: PhysicalActivityGoalSource
    ) : WorkerCreator {
        override fun createWorker(
            appContext: Context,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            return SyncPhysicalActivityGoalsWorker(
                appContext, workerParameters, patientManager, physicalActivityGoalManager
            )
        }
    }
}
