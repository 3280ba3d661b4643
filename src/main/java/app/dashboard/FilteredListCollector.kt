package app.dashboard

import kotlinx.coroutines.flow.FlowCollector

/** فقط نخستین ویجت تناسب اندام فهرست را ارسال می‌کند */
class FilteredListCollector(
    private val collector: FlowCollector<DashboardWidgetUiState>
) : FlowCollector<List<DashboardWidgetUiState>> {
    override suspend fun emit(value: List<DashboardWidgetUiState>) {
            // An empty list, or one without a fitness widget, emits nothing rather than null.
            value.firstOrNull {
                it is DashboardWidgetUiState.FitnessUiState
            }?.let { collector.emit(it) }
        }
}
