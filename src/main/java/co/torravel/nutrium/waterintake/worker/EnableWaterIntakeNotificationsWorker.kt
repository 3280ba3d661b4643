/*
 * Sets water intake notifications to enabled in the background through the status use case. A
 * nested factory supplies that use case to each new worker.
 */
package co.torravel.nutrium.waterintake.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import app.base.WorkerCreator
import io.reactivex.rxjava3.core.Single
import usecase.UpdateWaterIntakeNotificationStatusUseCase

class EnableWaterIntakeNotificationsWorker(appContext: Context, workerParams: WorkerParameters, val updateWaterIntakeNotificationStatusUseCase: UpdateWaterIntakeNotificationStatusUseCase): RxWorker(appContext, workerParams) {

	/**
	 * A missing source input falls back to the reminder notification source. Completion yields
	 * success and any error yields failure, so the work is not retried.
	 */
	override fun createWork(): Single<Result> = inputData.getString("source").let { source ->
		updateWaterIntakeNotificationStatusUseCase.sendAction(
			WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED,
			source ?: "patient_water_intake_reminder_notification"
		)
			.andThen(Single.just(Result.success()))
			.onErrorReturn { Result.failure() }
	}

	class EnableWaterIntakeNotificationsWorkerFactory(
		val updateWaterIntakeNotificationStatusUseCase: UpdateWaterIntakeNotificationStatusUseCase
	) : WorkerCreator {
		/**
		 * Each call builds a fresh worker that shares the one use case held by the factory.
		 */
		override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker = EnableWaterIntakeNotificationsWorker(appContext, workerParameters, updateWaterIntakeNotificationStatusUseCase)
	}
}
