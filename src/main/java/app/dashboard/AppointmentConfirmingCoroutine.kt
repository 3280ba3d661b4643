/*
 * Sets the confirming flag of the next-appointment widget to isEnabled by swapping the old widget
 * for a copy and re-sorting the list, so the widget's position follows the comparator and not
 * insertion order.
 */
package app.dashboard

import app.dashboard.DashboardWidgetUiState.NextAppointmentUiState
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class AppointmentConfirmingCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val isEnabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // update may rerun this lambda when another writer changes the state first, so the lambda
        // only builds values and has no side effects.
        viewModel.state.update { previousState ->
            val nextAppointmentWidget = previousState.widgets
                .firstOrNull { it is NextAppointmentUiState } as NextAppointmentUiState?

            val updatedWidgets = previousState.widgets
                .filterNot { it is NextAppointmentUiState }
                .toMutableList()
            // Only the first matching widget survives. If there is none, the list is just
            // re-sorted.
            if (nextAppointmentWidget != null) {
                updatedWidgets.add(
                    nextAppointmentWidget.copy(
                        confirming = isEnabled
                    )
                )
            }

            previousState.copy(
                widgets = updatedWidgets
                    .sortedWith(PatientDashboardWidgetsViewModel.DashboardItemComparator)
            )
        }
    }
}
