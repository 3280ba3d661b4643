/*
 * Unwraps each widget state to its fitness data type. The cast throws ClassCastException unless
 * upstream passes only FitnessUiState, as FilteredListCollector does.
 */
package app.dashboard

import co.torravel.nutrium.enums.FitnessDataType
import kotlinx.coroutines.flow.FlowCollector

class FitnessTypeMapCollector(
    private val collector: FlowCollector<FitnessDataType>
) : FlowCollector<DashboardWidgetUiState> {
    override suspend fun emit(value: DashboardWidgetUiState) {
            collector.emit((value as DashboardWidgetUiState.FitnessUiState).fitnessDataType)
        }
}
