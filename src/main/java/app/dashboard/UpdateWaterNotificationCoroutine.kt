package app.dashboard

import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

/**
 * Forwards a notification status to notificationStatusFlow.
 */
internal class UpdateWaterNotificationCoroutine(
    private val this_: PatientDashboardWidgetsViewModel,
    private val status: WaterIntakeNotificationsStatus
) {
    suspend fun run() {
        // emit may suspend until collectors accept the value, which is why run is suspend.
        this_.notificationStatusFlow.emit(status)
    }
}
