/*
 * Sets whether the fitness widget reports a Google Fit connection. It copies the first fitness
 * widget with the new flag, drops all fitness widgets, and adds the copy back before re-sorting.
 */
package app.dashboard

import app.dashboard.DashboardWidgetUiState.FitnessUiState
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class GoogleFitConnectionCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val connectionEstablished: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The copy is built inside the update lambda, so a retry after a concurrent change reads
        // the latest widget.
        viewModel.state.update { previousState ->
            val fitnessUiState = (previousState.widgets
                .firstOrNull { it is FitnessUiState } as FitnessUiState?)
                ?.copy(hasConnectionWithGoogleFit = connectionEstablished)
            val updatedWidgets = previousState.widgets.filterNot { it is FitnessUiState }.toMutableList()
            // With no fitness widget in the state, the flag is discarded.
            if (fitnessUiState != null) {
                updatedWidgets.add(fitnessUiState)
            }
            previousState.copy(
                widgets = updatedWidgets
                    .sortedWith(PatientDashboardWidgetsViewModel.DashboardItemComparator)
            )
        }
    }

    /** Runs the update in a scope of its own (ConnectedStateCollector launches it). */
    suspend fun run() = kotlinx.coroutines.coroutineScope { invoke(this) }
}
