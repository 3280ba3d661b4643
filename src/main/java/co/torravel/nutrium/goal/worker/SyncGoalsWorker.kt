package co.torravel.nutrium.goal.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.base.WorkerCreator
import app.goal.query.GoalRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Has no input data; fetches the patient's goals from the server through GoalRepository, which
 * replaces the stored goals with them. Runs after SyncMeasurementsWorker in the same chain.
 */
class SyncGoalsWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  private val goalRepository: GoalRepository
) : RxWorker(appContext, workerParams) {

  override fun createWork(): Single<Result> {
    return goalRepository.fetchGoals()
      .map { Result.success() }
      .onErrorReturn { error ->
        android.util.Log.w("SyncGoalsWorker", "goals sync failed", error)
        Result.failure()
      }
      .subscribeOn(Schedulers.io())
  }

  class Worker(
    private val goalRepository: GoalRepository
  ) : WorkerCreator {
    override fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker {
      return SyncGoalsWorker(context, workerParameters, goalRepository)
    }
  }
}
