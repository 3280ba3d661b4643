package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

/**
 * Replaces the whole widget list and clears both loading flags together.
 */
internal class LoadWidgetsCoroutine(
    private val this_: PatientDashboardWidgetsViewModel,
    private val widgets: List<DashboardWidgetUiState>
) {
    fun run() {
        // The compare-and-set loop retries against the latest state until no concurrent update has
        // slipped in, so fields other than these three are preserved.
        do {
            val prev = this_.uiStateFlow.value
            val next = prev.copy(
                isStarting = false,
                isRefreshing = false,
                widgets = widgets
            )
        } while (!this_.uiStateFlow.compareAndSet(prev, next))
    }
}
