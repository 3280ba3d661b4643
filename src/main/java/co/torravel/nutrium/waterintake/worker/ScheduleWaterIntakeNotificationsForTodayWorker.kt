/*
 * Schedules today's water intake notification alarms in the background. A nested factory hands the
 * scheduler to each worker it creates.
 */
package co.torravel.nutrium.waterintake.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.base.WorkerCreator
import io.reactivex.rxjava3.core.Single
import app.waterintake2.WaterIntakeAlarmScheduler

class ScheduleWaterIntakeNotificationsForTodayWorker(
	appContext: Context,
	workerParams: WorkerParameters,
	val scheduleWaterIntakeNotificationsForTodayUseCase: WaterIntakeAlarmScheduler
): RxWorker(appContext, workerParams) {

	/**
	 * Success is returned only after scheduleAlarms completes. Its errors are not mapped to a
	 * Result, so they end the Single with an error.
	 */
	override fun createWork(): Single<Result> = scheduleWaterIntakeNotificationsForTodayUseCase.scheduleAlarms()
		.andThen(Single.just(Result.success()))

	class ScheduleWaterIntakeNotificationsForTodayWorkerFactory(
		val scheduleWaterIntakeNotificationsForTodayUseCase: WaterIntakeAlarmScheduler
	) : WorkerCreator {
		// Every worker created shares the factory's one scheduler.
		override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker = ScheduleWaterIntakeNotificationsForTodayWorker(appContext, workerParameters, scheduleWaterIntakeNotificationsForTodayUseCase)
	}
}
