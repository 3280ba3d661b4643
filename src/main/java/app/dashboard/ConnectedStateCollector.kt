/*
 * Runs GoogleFitConnectionCoroutine with the dashboard view model for each emitted connected flag.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ConnectedStateCollector(
    private val fragment: PatientDashboardWidgetsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
            // launch returns at once, so emit never waits, and each run lasts until the view model
            // scope is cancelled.
            fragment.viewModel.viewModelScope.launch {
                GoogleFitConnectionCoroutine(fragment.viewModel, value).run()
            }
        }
}
