package usecase

import app.waterintake2.WaterIntakeRepository
import app.work2.ReminderRepository
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import io.reactivex.rxjava3.core.Completable

/**
 * Changes the water intake reminders status: stores it, logs it under the source that asked and
 * reschedules today's reminders; a pause until the end of the day also enqueues the work that turns
 * them back on at midnight.
 */
class UpdateWaterIntakeNotificationStatusUseCase(
    private val waterIntakeRepository: WaterIntakeRepository,
    private val workerBuilderManager: ReminderRepository
) {
    fun sendAction(status: WaterIntakeNotificationsStatus, source: String): Completable =
        waterIntakeRepository.trackStatus(status, source)
            .andThen(Completable.fromAction {
                if (status == WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY) {
                    workerBuilderManager.enqueueWaterIntakeNotifications(source).enqueue()
                }
            })

    operator fun invoke(status: WaterIntakeNotificationsStatus, source: String): Completable =
        sendAction(status, source)

    /** Same as sendAction (the dialog's click handler calls it so). */
    fun setStatus(status: WaterIntakeNotificationsStatus, source: String): Completable =
        sendAction(status, source)
}
