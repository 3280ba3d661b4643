/*
 * An RxWorker that runs syncRecipes once for each patient id emitted by the patient store, turns
 * the finished syncs into Result.success(), and passes that chain through q0_2.x and q0_2.p before
 * returning it. The nested factory builds each worker with the same store and manager.
 */
package co.torravel.nutrium.recipe.worker

import android.content.Context
import androidx.lifecycle.q0_2
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.base.WorkerCreator
import io.reactivex.rxjava3.core.Single
import app.service.PatientStore
import recipe.RecipeManager

class SyncRecipesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val patientManager: PatientStore,
    @JvmField val recipeManager: RecipeManager
) : RxWorker(appContext, workerParams) {

    /**
     * If any syncRecipes Completable fails, andThen is skipped and the error travels down the
     * chain instead of the success result.
     */
    override fun createWork(): Single<Result> =
        (
            q0_2.p(
                q0_2.x(
                    patientManager.getPatientIds()
                        .flatMapCompletable { recipeManager.syncRecipes(it) }
                        .andThen(Single.just(Result.success()))
                )
            )
        )

    class RecipeWorkerFactory(
        private val patientManager: PatientStore,
        private val recipeManager: RecipeManager
    ) : WorkerCreator {
        // Each call builds a new worker that shares the factory's store and manager.
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
            SyncRecipesWorker(appContext, workerParameters, patientManager, recipeManager)
    }
}
