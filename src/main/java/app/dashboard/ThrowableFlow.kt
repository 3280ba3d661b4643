/*
 * Exposes a flow of ui states as a flow of their non-null errors, filtering at collect time
 * through ThrowableFilterCollector.
 */
package app.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ThrowableFlow(private val upstream: Flow<PatientDashboardWidgetsUiState>) : Flow<Throwable> {
    override suspend fun collect(collector: FlowCollector<Throwable>) =
        upstream.collect(ThrowableFilterCollector(collector))
}
