/*
 * Applies a chosen water-intake notification status as a coroutine body. run() publishes the
 * status and then a close event through the view model's flows, then logs an analytics event for
 * the two snooze choices. invoke starts run() directly on the supplied continuation, and the
 * completion given to the secondary constructor is dropped.
 */
package app.waterintake.coroutine

import app.callback.MeasurementHelper
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsViewModel

class UpdateNotificationStatusCoroutine(
    private val viewModel: DisableWaterIntakeNotificationsViewModel,
    private val status: WaterIntakeNotificationsStatus
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>, Any?> {
    /** The form Java callers launch (app/conversation3/SwitchFunction.run): (view model, status, completion). */
    constructor(
        viewModel: DisableWaterIntakeNotificationsViewModel,
        status: WaterIntakeNotificationsStatus,
        completion: kotlin.coroutines.Continuation<*>?
    ) : this(viewModel, status)

    /** Runs run() as the launched coroutine's body. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<in Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        // The status goes out before the close event, and logging waits until both emits have
        // returned.
        viewModel.mutableStatusUpdates.emit(status)
        viewModel.mutableCloseEvents.emit(Unit)

        // Statuses are matched by id, and any status other than these two logs nothing.
        when (status.id) {
            WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY.id -> {
                MeasurementHelper.logAnalyticsEvent(
                    "notifications",
                    "daily_snooze_water_intake",
                    "patient_water_intake_reminder_notification",
                    viewModel.analyticsValue,
                    "click_notification_action"
                )
            }

            // This is the same event as the daily case except for the action name, again with the
            // view model's analyticsValue as the value.
            WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED.id -> {
                MeasurementHelper.logAnalyticsEvent(
                    "notifications",
                    "full_snooze_water_intake",
                    "patient_water_intake_reminder_notification",
                    viewModel.analyticsValue,
                    "click_notification_action"
                )
            }
        }
    }
}
