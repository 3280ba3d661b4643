/*
 * A WorkManager job that records one water intake entry from its input data: a quantity and an
 * optional timestamp become a WaterIntakeLogEntity, which is passed to the registration use case.
 * Completion maps to Result.success() and any error to Result.failure(); no path returns
 * Result.retry().
 */
package co.torravel.nutrium.waterintakelog.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import entity.WaterIntakeLogEntity
import java.time.LocalDateTime
import io.reactivex.rxjava3.core.Single as Observable
import app.intakelog.RegisterWaterIntakeLogUseCase as CreateWaterIntakeLogUseCase
import utility.DateTimeUtils
import app.base.WorkerCreator

class RegisterWaterIntakeLogWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val createWaterIntakeLogUseCase: CreateWaterIntakeLogUseCase
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Observable<Result> {
        // The -1 default sends a missing key to the failure branch, as do zero and negative
        // amounts, and none of these calls the use case.
        val waterIntakeQuantity = inputData.getFloat("param_quantity", -1f)
        return when {
            waterIntakeQuantity > 0 -> {
                // The default is evaluated eagerly, so now() is read even when the key is present.
                // Without the key, the entry is stamped with the time the job runs, not the time
                // it was enqueued.
                val dateTimestamp = inputData.getLong(
                    "param_date_timestamp",
                    DateTimeUtils.toEpochMillis(LocalDateTime.now())
                )
                val dateTime = DateTimeUtils.toLocalDateTime(dateTimestamp)
                val waterIntakeLog = WaterIntakeLogEntity(
                    waterIntakeQuantity,
                    DateTimeUtils.toDate(dateTime)
                )

                val createLog = createWaterIntakeLogUseCase(waterIntakeLog)
                val adapted = createLog.toSingle { Result.success() }
                adapted.onErrorReturn { Result.failure() }
            }
            else -> Observable.just(Result.failure())
        }
    }

    class Factory(
        val createWaterIntakeLogUseCase: CreateWaterIntakeLogUseCase
    ) : WorkerCreator {
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker {
            return RegisterWaterIntakeLogWorker(
                appContext,
                workerParameters,
                createWaterIntakeLogUseCase
            )
        }
    }
}
