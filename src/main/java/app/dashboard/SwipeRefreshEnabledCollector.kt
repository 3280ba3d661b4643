/*
 * Drives the fragment's swipe-to-refresh enabled state from the dashboard widget state flow.
 * MappedBooleanFlow wraps that flow and sends each state's isEnabled downstream. The result passes
 * through FlowTransforms.transformFlow, and BooleanFlagEmitter stores each value on the fragment
 * and then applies it.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import flows.FlowTransforms
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each widget state to its enabled flag and applies it to the fragment.
class SwipeRefreshEnabledCollector(private val fragment: PatientDashboardWidgetsFragment) {
    suspend fun collect() {
        FlowTransforms.transformFlow(MappedBooleanFlow(fragment.viewModel.dashboardWidgetState)).collect(
            BooleanFlagEmitter(fragment)
        )
    }

    class MappedBooleanFlow(private val source: Flow<DashboardWidgetState>) : Flow<Boolean> {
        /**
         * Each call to collect subscribes to the source again, so every collector gets its own
         * mapping.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(MappedBooleanEmitter(collector))
        }

        class MappedBooleanEmitter(private val collector: FlowCollector<Boolean>) : FlowCollector<DashboardWidgetState> {
            override suspend fun emit(value: DashboardWidgetState) {
                collector.emit(value.isEnabled)
            }
        }
    }

    class BooleanFlagEmitter(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            fragment.isSwipeRefreshEnabled = value
            fragment.updateSwipeRefreshEnabled()
        }
    }
}
