package app.waterintake2

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager as UniqueWorkEnqueuer
import app.work2.ReminderRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import preferences.PreferencesStore

/**
 * Enqueues the daily water intake notifications work, schedules today's notifications
 * and then stores the result; errors complete the chain.
 */
class ScheduleDailyWaterIntakeNotificationsUseCase(
    private val workManager: UniqueWorkEnqueuer,
    private val workerBuilderManager: ReminderRepository,
    private val scheduleWaterIntakeNotificationsForTodayUseCase: WaterIntakeAlarmScheduler,
    private val appContext: Context,
    private val sharedPreferences: PreferencesStore
) {
    /**
     * Every error, from any step, turns into completion, so callers never see a failure and the
     * flag stays unchanged.
     */
    fun schedule(): Completable =
        Completable.fromAction {
            // Runs on the single scheduler, so work enqueues from this use case do not overlap.
            workManager.enqueueUniquePeriodicWork("ScheduleWaterIntakeNotificationsWorker", ExistingPeriodicWorkPolicy.KEEP,
                workerBuilderManager.createWaterIntakeReminderRequest())
        }
            .subscribeOn(Schedulers.single())
            .andThen(scheduleWaterIntakeNotificationsForTodayUseCase
                .scheduleAlarms()
            )
            .andThen(Completable.fromAction {
                // Reached only after the enqueue and the alarm step have both succeeded.
                sharedPreferences.areWaterIntakeNotificationsScheduled = true
            })
            .onErrorComplete { true }

    /** Same as schedule(); the notifications rescheduling chains it under this name. */
    fun execute(): Completable = schedule()

    /** Same as schedule(); the sync workers call the use case as a function. */
    operator fun invoke(): Completable = schedule()
}
