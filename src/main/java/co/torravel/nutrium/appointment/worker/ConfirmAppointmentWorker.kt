/*
 * Runs one background job that confirms an appointment, with the appointment id and a source label
 * taken from the work input. When an id is given, the worker calls the use case with it and
 * succeeds once that stream completes. Errors from the use case are turned into a Result by
 * JsonMapper.ERROR_MAPPER. The nested factory builds the worker with the injected use case.
 */
package co.torravel.nutrium.appointment.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.di.AppointmentsByPatientUseCase
import net.valnelor.JsonMapper
import io.reactivex.rxjava3.functions.Function
import app.base.WorkerCreator
import io.reactivex.rxjava3.core.Single

class ConfirmAppointmentWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val confirmAppointmentUseCase: AppointmentsByPatientUseCase,
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // A missing key gives -1, which fails the check below, so the use case is never called. Id
        // 0 passes the check.
        val id = inputData.getLong("param_appointment_id", -1)
        val source = inputData.getString("param_source") ?: "patient_appointment_reminder_notification"
        return when {
            id > -1 -> confirmAppointmentUseCase.observeAppointmentsByPatient(id, source)
                .andThen(Single.just<Result>(Result.Success()))
                .onErrorReturn(JsonMapper.ERROR_MAPPER as Function<Throwable, Result>)
            else -> Single.just(Result.Failure())
        }
    }

    class ConfirmAppointmentWorkerFactory(
        private val confirmAppointmentUseCase: AppointmentsByPatientUseCase,
    ) : WorkerCreator {
        override fun createWorker(
            appContext: Context,
            workerParameters: WorkerParameters,
        ): ListenableWorker {
            return ConfirmAppointmentWorker(
                appContext,
                workerParameters,
                confirmAppointmentUseCase
            )
        }
    }
}
