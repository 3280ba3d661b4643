/*
 * Runs the reminder-scheduling flow as a WorkManager job. A Factory hands in the injected
 * scheduler because the worker takes it as a constructor argument.
 */
package co.torravel.nutrium.privavex.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.base.WorkerCreator
import app.diary.PrivaVexNotificationScheduler
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SchedulePrivaVexReminderNotificationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val schedulePrivaVexReminderNotificationsUseCase: PrivaVexNotificationScheduler
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // Success is reported only after flowSchedule completes; an error from it fails the Single
        // instead.
        return schedulePrivaVexReminderNotificationsUseCase.flowSchedule()
            .andThen(Single.just(Result.success()))
    }

    /**
     * Keeps one injected scheduler and passes it to every worker it creates.
     */
    class Factory @Inject constructor(
        private val schedulePrivaVexReminderNotificationsUseCase: PrivaVexNotificationScheduler
    ) : WorkerCreator {
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
            SchedulePrivaVexReminderNotificationsWorker(appContext, workerParameters, schedulePrivaVexReminderNotificationsUseCase)
    }
}
