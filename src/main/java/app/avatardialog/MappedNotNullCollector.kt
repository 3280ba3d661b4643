/*
 * Passes each dashboard state's header on to the wrapped collector and silently drops states that
 * carry no header.
 */
package app.avatardialog

import app.avatardialog.PatientDashboardUiState.HeaderUiState
import kotlinx.coroutines.flow.FlowCollector

internal class MappedNotNullCollector(
    private val upstream: FlowCollector<HeaderUiState>
) : FlowCollector<PatientDashboardUiState> {

    override suspend fun emit(value: PatientDashboardUiState) {
        value.headerUiState?.let { upstream.emit(it) }
    }
}
