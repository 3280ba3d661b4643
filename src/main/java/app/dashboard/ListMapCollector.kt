/*
 * Turns each dashboard state into a list of its DashboardWidgetUiState widgets, drops any other
 * entries, and emits that list.
 */
package app.dashboard

import kotlinx.coroutines.flow.FlowCollector

class ListMapCollector(
    private val collector: FlowCollector<List<DashboardWidgetUiState>>
) : FlowCollector<PatientDashboardWidgetsUiState> {
    override suspend fun emit(value: PatientDashboardWidgetsUiState) {
            collector.emit(value.widgets.filterIsInstance<DashboardWidgetUiState>())
        }
}
