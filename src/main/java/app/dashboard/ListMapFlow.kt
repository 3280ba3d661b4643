/*
 * Flow of widget-state lists derived from each upstream dashboard state. An empty list is still
 * emitted.
 */
package app.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListMapFlow(
    private val flow: Flow<PatientDashboardWidgetsUiState>
) : Flow<List<DashboardWidgetUiState>> {
    override suspend fun collect(collector: FlowCollector<List<DashboardWidgetUiState>>) {
            flow.collect(ListMapCollector(collector))
        }
}
