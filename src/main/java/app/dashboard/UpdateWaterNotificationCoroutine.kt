package app.dashboard

import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

/**
 * Forwards a notification status to notificationStatusFlow.
 */
internal class UpdateWaterNotificationCoroutine(
    private val this_: PatientDashboardWidgetsViewModel,
    private val status: WaterIntakeNotificationsStatus
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    suspend fun run() {
        // emit may suspend until collectors accept the value, which is why run is suspend.
        this_.notificationStatusFlow.emit(status)
    }

    /** As the Java dispatchers build it (with the continuation slot of a suspend lambda, unused). */
    constructor(
        this_: PatientDashboardWidgetsViewModel,
        status: WaterIntakeNotificationsStatus,
        continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(this_, status)

    /** Launched as a coroutine (app.callbacks5.ResultMapper): the same forwarding. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
}
