/*
 * Swaps a new fitness summary into the dashboard's fitness widget inside one state update, then
 * re-sorts the widget list.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.flow.update

internal class FitnessSummaryCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val fitnessSummary: DashboardWidgetUiState.FitnessUiState.FitnessSummaryUiState
) {
    suspend fun run() {
        // The update lambda may run more than once under concurrent writes, so it only derives a
        // new copy from data.
        viewModel.state.update { data ->
            val currentFitness = data.widgets.filterIsInstance<DashboardWidgetUiState.FitnessUiState>().firstOrNull()
            // With no fitness widget, this is null and the list ends up with no fitness widget at
            // all; with several, only the first is kept and updated.
            val updatedFitness = currentFitness?.copy(
                fitnessSummaryUiState = fitnessSummary
            )

            // Drops every fitness widget and re-adds the updated one before sorting
            val widgets =
                data.widgets.filterNot { it is DashboardWidgetUiState.FitnessUiState }
                    .toMutableList().apply { updatedFitness?.let { widget -> add(widget) } }
            // Sorting puts the re-added widget, which was appended last, back into its proper
            // place.
            data.copy(
                widgets = widgets.sortedWith(PatientDashboardWidgetsViewModel.DashboardItemComparator)
            )
        }
    }
}
