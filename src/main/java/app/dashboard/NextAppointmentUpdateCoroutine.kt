/*
 * Puts the next appointment carried by an RxJava Notification into the dashboard state. All
 * next-appointment widgets are removed, the notification's value is added when present, and the
 * list is re-sorted.
 */
package app.dashboard

import app.dashboard.DashboardWidgetUiState.NextAppointmentUiState
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class NextAppointmentUpdateCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val appointment: io.reactivex.rxjava3.core.Notification<NextAppointmentUiState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update { previousState ->
            val updatedWidgets = previousState.widgets.filterNot { it is NextAppointmentUiState }.toMutableList()
            // value is null unless the notification is onNext, so an error or completion leaves no
            // appointment widget.
            val nextAppointment = appointment.value
            if (nextAppointment != null) {
                updatedWidgets.add(nextAppointment)
            }
            // For example, [X, old appointment] with a new appointment becomes [X, new
            // appointment], which the comparator then orders.
            previousState.copy(
                widgets = updatedWidgets
                    .sortedWith(PatientDashboardWidgetsViewModel.DashboardItemComparator)
            )
        }
    }

    /** As the Java dispatchers build it (with the continuation slot of a suspend lambda, unused). */
    constructor(
        viewModel: PatientDashboardWidgetsViewModel,
        appointment: io.reactivex.rxjava3.core.Notification<NextAppointmentUiState>,
        continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel, appointment)
}
