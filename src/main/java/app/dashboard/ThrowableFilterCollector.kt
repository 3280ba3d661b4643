/*
 * Forwards a ui state's error to the wrapped Throwable collector; states whose error is null emit
 * nothing.
 */
package app.dashboard

import kotlinx.coroutines.flow.FlowCollector

internal class ThrowableFilterCollector(
    private val collector: FlowCollector<Throwable>
) : FlowCollector<PatientDashboardWidgetsUiState> {
    override suspend fun emit(value: PatientDashboardWidgetsUiState) {
        value.error?.let {
            collector.emit(it)
        }
    }
}
