/*
 * Runs the full meal sync as a WorkManager job, built through a Factory that supplies the injected
 * meals dependencies.
 */
package co.torravel.nutrium.privavex.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.base.WorkerCreator
import app.diary.PrivaVexMealsDependencies
import app.util.logError
import app.util.subscribeOnIo
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SyncPrivaVexWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncPrivaVexUseCase: PrivaVexMealsDependencies
) : RxWorker(appContext, workerParams) {

    /**
     * Success is emitted only once all() completes; subscribeOnIo and logError from app.util wrap
     * the whole chain.
     */
    override fun createWork(): Single<Result> =
        syncPrivaVexUseCase.all()
            .andThen(Single.just(Result.success()))
            .subscribeOnIo()
            .logError()

    /**
     * Each created worker shares the one injected dependencies instance.
     */
    class Factory @Inject constructor(
        private val syncPrivaVexUseCase: PrivaVexMealsDependencies
    ) : WorkerCreator {
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
            SyncPrivaVexWorker(appContext, workerParameters, syncPrivaVexUseCase)
    }
}
