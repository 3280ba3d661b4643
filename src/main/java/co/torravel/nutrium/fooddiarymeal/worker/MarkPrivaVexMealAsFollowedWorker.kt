/*
 * Marks one meal as followed in the background. It reads a meal id, a day timestamp and a source
 * label from the input data. It turns the timestamp into a LocalDate and hands all three to the
 * use case. A missing date falls back to the start of today, and a missing source falls back to a
 * reminder-notification label.
 */
package co.torravel.nutrium.fooddiarymeal.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import privavex.MarkPrivaVexMealAsFollowedUseCase
import utility.DateTimeUtils
import app.base.WorkerCreator

class MarkPrivaVexMealAsFollowedWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val markPrivaVexMealAsFollowedUseCase: MarkPrivaVexMealAsFollowedUseCase
) : RxWorker(appContext, workerParams) {

    class Factory(
        private val markPrivaVexMealAsFollowedUseCase: MarkPrivaVexMealAsFollowedUseCase
    ) : WorkerCreator {
        override fun createWorker(
            appContext: Context,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            return MarkPrivaVexMealAsFollowedWorker(appContext, workerParameters, markPrivaVexMealAsFollowedUseCase)
        }
    }

    override fun createWork(): Single<Result> {
        val mealId: Long = inputData.getLong("param_meal_id", -1)
        val timeStamp: Long = inputData.getLong("param_date_timestamp", DateTimeUtils.startOfDayMillis(LocalDate.now()))
        val source: String = inputData.getString("param_source") ?: "patient_meal_plan_reminder_notification"

        // Since -1 is the default, a missing or negative id fails at once. An id of 0 still
        // reaches the use case.
        return if (mealId > -1) {
            // An empty result asks WorkManager to retry later. An error is a final failure, and
            // any emitted value counts as success.
            markPrivaVexMealAsFollowedUseCase.execute(mealId, DateTimeUtils.epochMillisToLocalDate(timeStamp), source)
                .map { Result.success() }
                .defaultIfEmpty(Result.retry())
                .onErrorReturn { Result.failure() }
        } else {
            Single.just(Result.failure())
        }
    }
}
