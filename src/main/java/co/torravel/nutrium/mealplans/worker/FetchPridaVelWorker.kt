/*
 * Runs a background job that reads a force-fetch flag from the work input, passes it to the
 * injected use case and turns the outcome into a WorkManager result. The nested factory gives
 * every worker it builds the same use case instance.
 */
package co.torravel.nutrium.mealplans.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.base.WorkerCreator
import app.di3.ScheduleNotificationsUseCase
import io.reactivex.rxjava3.core.Single

class FetchPridaVelWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  private val syncPridaVelUseCase: ScheduleNotificationsUseCase
) : RxWorker(appContext, workerParams) {

  companion object {
    const val PARAM_FORCE_FETCH = "param_force_fetch"
  }

  override fun createWork(): Single<Result> {
    // A missing key or a non-Boolean value under it falls back to false.
    val isForceFetch = inputData.keyValueMap[PARAM_FORCE_FETCH] as? Boolean ?: false

    return syncPridaVelUseCase.execute(isForceFetch)
      .map { Result.success() }
      .onErrorReturn { Result.failure() }
  }

  class WorkerFactory(private val syncPridaVelUseCase: ScheduleNotificationsUseCase) : WorkerCreator {
    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker {
      return FetchPridaVelWorker(appContext, workerParameters, syncPridaVelUseCase)
    }
  }
}
