/*
 * Flow of the first fitness widget state from each upstream widget list. Lists without one emit
 * nothing.
 */
package app.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredListFlow(
    private val flow: Flow<List<DashboardWidgetUiState>>
) : Flow<DashboardWidgetUiState> {
    override suspend fun collect(collector: FlowCollector<DashboardWidgetUiState>) {
            flow.collect(FilteredListCollector(collector))
        }
}
