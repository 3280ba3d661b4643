/*
 * A WorkManager job that, for the patient ids from PatientStore, syncs each patient's water intake
 * logs through WaterGoalRepository. It then reschedules the daily water intake notifications once
 * and returns Result.success(). The chain passes through c_2.x, q0_2.p and q0_2.x before
 * WorkManager subscribes, and Factory hands its three dependencies to every worker it creates.
 */
package co.torravel.nutrium.waterintakelog.worker

import android.content.Context
import androidx.lifecycle.q0_2
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.google.gson.internal.c_2
import app.waterintake.WaterGoalRepository
import app.service.PatientStore
import io.reactivex.rxjava3.core.Single as Observable
import app.waterintake2.ScheduleDailyWaterIntakeNotificationsUseCase
import app.base.WorkerCreator

class SyncWaterIntakeLogsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val waterIntakeLogManager: WaterGoalRepository,
    val patientManager: PatientStore,
    val scheduleDailyWaterIntakeNotificationsUseCase: ScheduleDailyWaterIntakeNotificationsUseCase
) : RxWorker(appContext, workerParams) {

    /** The log repository under the name the merged sync step (DispatchingCallback) reads. */
    @JvmField
    val waterGoalRepository: WaterGoalRepository = waterIntakeLogManager

    /**
     * Scheduling runs after the per-id step, not inside it. flatMapCompletable completes only when
     * every getWaterLogs call has completed, and the first error skips both scheduling and
     * success.
     */
    override fun createWork(): Observable<Result> =
        c_2.x(
            q0_2.p(
                q0_2.x(
                    patientManager.getPatientIds()
                        .flatMapCompletable { id -> waterIntakeLogManager.getWaterLogs(id) }
                        .andThen(scheduleDailyWaterIntakeNotificationsUseCase.invoke())
                        .andThen(Observable.just(Result.success()))
                )
            )
        )

    class Factory(
        val waterIntakeLogManager: WaterGoalRepository,
        val patientManager: PatientStore,
        val scheduleDailyWaterIntakeNotificationsUseCase: ScheduleDailyWaterIntakeNotificationsUseCase
    ) : WorkerCreator {
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker {
            return SyncWaterIntakeLogsWorker(
                appContext,
                workerParameters,
                waterIntakeLogManager,
                patientManager,
                scheduleDailyWaterIntakeNotificationsUseCase
            )
        }
    }
}
