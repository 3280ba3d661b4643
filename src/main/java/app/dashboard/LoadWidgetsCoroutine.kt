/*
 * Replaces the dashboard widget list in the view model's UI state and clears its starting and
 * refreshing flags, whether run as a launched coroutine body or called directly through run().
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

internal class LoadWidgetsCoroutine(
    private val this_: PatientDashboardWidgetsViewModel,
    private val widgets: List<DashboardWidgetUiState>
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>, Any?> {
    /** The form Java callers launch (app/dispatch/ViewModelResultConsumer kind 2): (view model, widgets, completion). */
    constructor(
        this_: PatientDashboardWidgetsViewModel,
        widgets: List<DashboardWidgetUiState>,
        completion: kotlin.coroutines.Continuation<*>?
    ) : this(this_, widgets)

    /** Runs run() as the launched coroutine's body. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<in Unit>): Any? {
        run()
        return Unit
    }

    fun run() {
        // This is a compare-and-set loop. If another writer changes uiStateFlow between the read
        // and the swap, the copy is rebuilt from the newer state, so that concurrent update is not
        // overwritten.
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
