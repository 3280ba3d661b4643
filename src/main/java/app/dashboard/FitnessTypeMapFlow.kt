/*
 * Flow of fitness data types mapped from an upstream widget-state flow. Every element must be a
 * FitnessUiState.
 */
package app.dashboard

import co.torravel.nutrium.enums.FitnessDataType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FitnessTypeMapFlow(
    private val flow: Flow<DashboardWidgetUiState>
) : Flow<FitnessDataType> {
    override suspend fun collect(collector: FlowCollector<FitnessDataType>) {
            flow.collect(FitnessTypeMapCollector(collector))
        }
}
