/*
 * A WorkManager job that, for the patient ids from PatientStore, refreshes each patient's water
 * intake goals through WaterIntakeRepository and then reschedules the daily water intake
 * notifications, ending in Result.success(). createWork builds the Rx chain and passes it through
 * c_2.x, q0_2.p and q0_2.x before WorkManager subscribes. CurrentGoalSource and WaterIntakeSync
 * wrap the same repository and use case instances the worker holds. Factory hands its three
 * dependencies to every worker it creates.
 */
package co.torravel.nutrium.waterintakegoal.worker

import android.content.Context
import androidx.lifecycle.q0_2
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.google.gson.internal.c_2
import app.service.PatientStore
import io.reactivex.rxjava3.core.Single as Observable
import app.waterintake2.ScheduleDailyWaterIntakeNotificationsUseCase
import waterintake.WaterIntakeRepository
import app.base.WorkerCreator

class SyncWaterIntakeGoalsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val waterIntakeGoalManager: WaterIntakeRepository,
    val patientManager: PatientStore,
    val scheduleDailyWaterIntakeNotificationsUseCase: ScheduleDailyWaterIntakeNotificationsUseCase
) : RxWorker(appContext, workerParams) {

    /**
     * andThen keeps the steps for each id in order. Notifications are rescheduled only after
     * getWaterGoals completes, and success is emitted only after scheduling completes, so an error
     * in either step skips everything after it.
     */
    override fun createWork(): Observable<Result> =
        c_2.x(
            q0_2.p(
                q0_2.x(
                    patientManager.getPatientIds()
                        .flatMap { id ->
                            waterIntakeGoalManager.getWaterGoals(id)
                                .andThen(scheduleDailyWaterIntakeNotificationsUseCase.invoke())
                                .andThen(Observable.just(Result.success()))
                        }
                )
            )
        )

    /** The goal in force, as the goal check reads it (app.dispatch.SwitchAdapter default kind). */
    @JvmField
    val goalRepository = CurrentGoalSource(waterIntakeGoalManager)

    /** Reads the patient's current water intake goal from the store. */
    class CurrentGoalSource(private val waterIntakeGoalManager: WaterIntakeRepository) {
        // Nothing is cached here: every call asks the repository again.
        fun fetch(): io.reactivex.rxjava3.core.Maybe<co.torravel.nutrium.enums.WaterIntake> = waterIntakeGoalManager.getCurrentIntake()
    }

    /** The water reminders' rescheduling, as the goal check (MultiActionHandler) runs it. */
    @JvmField
    val waterIntakeSync = WaterIntakeSync(scheduleDailyWaterIntakeNotificationsUseCase)

    /** Schedules the daily water intake notifications again for the goal now in force. */
    class WaterIntakeSync(private val useCase: ScheduleDailyWaterIntakeNotificationsUseCase) {
        fun sync(): io.reactivex.rxjava3.core.Completable = useCase.invoke()
    }

    class Factory(
        val waterIntakeGoalManager: WaterIntakeRepository,
        val patientManager: PatientStore,
        val scheduleDailyWaterIntakeNotificationsUseCase: ScheduleDailyWaterIntakeNotificationsUseCase
    ) : WorkerCreator {
        /**
         * Each call builds a new worker, but all of them share this Factory's dependency
         * instances.
         */
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker {
            return SyncWaterIntakeGoalsWorker(
                appContext,
                workerParameters,
                waterIntakeGoalManager,
                patientManager,
                scheduleDailyWaterIntakeNotificationsUseCase
            )
        }
    }
}
