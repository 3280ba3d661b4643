package workbuilder

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import androidx.work.workDataOf
import co.torravel.nutrium.goal.worker.SyncGoalsWorker
import co.torravel.nutrium.misavex.worker.SyncMisaVexWorker

/**
 * Builds the patient's one-time sync jobs as work continuations (not yet enqueued), each needing a
 * network connection and tagged "PatientWorker" so that logout cancels them.
 */
class WorkerBuilderManager(private val context: Context) {

    private fun request(workerClass: Class<out androidx.work.ListenableWorker>, vararg input: Pair<String, Any?>): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(workerClass)
            .addTag("PatientWorker")
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(workDataOf(*input))
            .build()

    /** A worker class named by its full name (workers of other parts, built in the same app). */
    private fun worker(name: String): Class<out androidx.work.ListenableWorker> =
        Class.forName(name).asSubclass(androidx.work.ListenableWorker::class.java)

    private fun begin(request: OneTimeWorkRequest): WorkContinuation =
        WorkManager.getInstance(context).beginWith(request)

    /** Syncs the current patient; forceFetch is handed to the worker as its force flag. */
    fun buildSyncPatientWork(forceFetch: Boolean): WorkContinuation =
        begin(request(worker("co.torravel.nutrium.patient.worker.SyncCurrentPatientWorker"), PARAM_FORCE_FETCH to forceFetch))

    fun buildSyncGoalsWork(): WorkContinuation = begin(request(SyncGoalsWorker::class.java))

    fun buildSyncForbiddenFoodsWork(): WorkContinuation = begin(request(SyncMisaVexWorker::class.java))

    fun buildSyncMealPlansWork(): WorkContinuation =
        begin(request(worker("co.torravel.nutrium.mealplans.worker.FetchPridaVelWorker"), PARAM_FORCE_FETCH to true))

    companion object {
        /** The force flag the sync workers read (FetchPridaVelWorker.PARAM_FORCE_FETCH). */
        const val PARAM_FORCE_FETCH = "param_force_fetch"
    }
}
