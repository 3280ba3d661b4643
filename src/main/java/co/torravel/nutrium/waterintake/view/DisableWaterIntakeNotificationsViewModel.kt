package co.torravel.nutrium.waterintake.view

import app.analytics.AnalyticsLogger
import androidx.core.app.NotificationManagerCompat
import co.torravel.nutrium.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import usecase.UpdateWaterIntakeNotificationStatusUseCase

class DisableWaterIntakeNotificationsViewModel(
	val updateWaterIntakeNotificationStatusUseCase: UpdateWaterIntakeNotificationStatusUseCase,
	val notificationManagerCompat: NotificationManagerCompat,
	val analyticsService: AnalyticsLogger
): BaseViewModel() {

	/**
	 * With replay = 0, emissions made while nothing collects are lost, and new collectors get no
	 * past value.
	 */
	val statusRequests = MutableSharedFlow<Unit>(replay = 0)
	val statusState = statusRequests.asSharedFlow()

	/**
	 * The activity finishes on any emission here.
	 */
	val dialogRequests = MutableSharedFlow<Unit>(replay = 0)
	val dialogState = dialogRequests.asSharedFlow()

	/**
	 * The status chosen in the dialog; collected by the activity to show a toast.
	 */
	val mutableStatusUpdates = MutableSharedFlow<co.torravel.nutrium.enums.WaterIntakeNotificationsStatus>(replay = 0)
	val statusUpdates = mutableStatusUpdates.asSharedFlow()

	/** Close requests: the same flow as dialogRequests. */
	val mutableCloseEvents: MutableSharedFlow<Unit> get() = dialogRequests
	val closeEvents get() = dialogState

	/** The analytics logger the status coroutines log with. */
	val analyticsValue: AnalyticsLogger get() = analyticsService

	/** The status use case, under the name the dialog's click handler reads. */
	@JvmField
	val notificationRepository: UpdateWaterIntakeNotificationStatusUseCase = updateWaterIntakeNotificationStatusUseCase
}
