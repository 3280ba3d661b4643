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
}
