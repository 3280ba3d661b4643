/*
 * Runs the meal plan notification scheduling use case as a WorkManager job through RxWorker; the
 * nested factory builds each worker with the use case it holds, so the worker needs no other
 * injection.
 */
package co.torravel.nutrium.mealplan.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import app.di3.ScheduleMealPlanNotificationsUseCase
import app.base.WorkerCreator

class ScheduleMealPlanNotificationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val scheduleUseCase: ScheduleMealPlanNotificationsUseCase
) : RxWorker(appContext, workerParams) {

    /**
     * Success is reported only after the use case finishes; an error from it ends the Single, and
     * the work fails.
     */
    override fun createWork(): Single<Result> = scheduleUseCase.execute()
        .andThen(Single.just(Result.success()))

    class ScheduleMealPlanNotificationsWorkerFactory(private val scheduleUseCase: ScheduleMealPlanNotificationsUseCase) :
        WorkerCreator {
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
            ScheduleMealPlanNotificationsWorker(appContext, workerParameters, scheduleUseCase)
    }
}
