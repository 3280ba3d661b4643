/*
 * Runs one background job that asks the scheduler use case to schedule appointment notifications.
 * The job reports success once that stream completes. The nested factory builds the worker around
 * the injected scheduler.
 */
package co.torravel.nutrium.appointment.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.di.AppointmentNotificationScheduler
import app.base.WorkerCreator
import io.reactivex.rxjava3.core.Single

class ScheduleAppointmentNotificationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val scheduleAppointmentNotificationsUseCase: AppointmentNotificationScheduler,
) : RxWorker(appContext, workerParams) {

    /**
     * Nothing handles errors here, so a failure in scheduleNotifications reaches WorkManager as an
     * error of the returned Single.
     */
    override fun createWork(): Single<Result> =
        scheduleAppointmentNotificationsUseCase.scheduleNotifications()
            .andThen(Single.just(Result.Success()))

    /**
     * Holds one scheduler instance and passes it to every worker it creates.
     */
    class ScheduleAppointmentNotificationsWorkerFactory(
        private val scheduleAppointmentNotificationsUseCase: AppointmentNotificationScheduler,
    ) : WorkerCreator {
        override fun createWorker(
            appContext: Context,
            workerParameters: WorkerParameters,
        ): ListenableWorker {
            return ScheduleAppointmentNotificationsWorker(
                appContext,
                workerParameters,
                scheduleAppointmentNotificationsUseCase
            )
        }
    }
}
