/*
 * A WorkManager worker that runs the use case scheduling professional appointment notifications
 * and reports success once it completes. A nested Factory keeps the use case and hands it to each
 * worker it creates.
 */
package co.torravel.nutrium.professionalappointment.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import appointmentnotification.ScheduleProfessionalAppointmentNotificationsUseCase
import io.reactivex.rxjava3.core.Single
import app.base.WorkerCreator

class ScheduleProfessionalAppointmentNotificationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val scheduleProfessionalAppointmentNotificationsUseCase: ScheduleProfessionalAppointmentNotificationsUseCase
) : RxWorker(appContext, workerParams) {

    /**
     * Success is emitted only after the use case's Completable finishes; an error from it
     * propagates through andThen, and RxWorker then treats the run as failed.
     */
    override fun createWork(): Single<Result> {
        return scheduleProfessionalAppointmentNotificationsUseCase
            .execute()
            .andThen(
                Single.just(Result.Success())
            )
    }

    class Factory(
        private val scheduleProfessionalAppointmentNotificationsUseCase: ScheduleProfessionalAppointmentNotificationsUseCase
    ) : WorkerCreator {

        /**
         * Each call builds a new worker around the same use-case instance.
         */
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker {
            return ScheduleProfessionalAppointmentNotificationsWorker(
                appContext,
                workerParameters,
                scheduleProfessionalAppointmentNotificationsUseCase
            )
        }
    }
}
