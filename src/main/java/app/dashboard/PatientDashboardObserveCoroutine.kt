/*
 * Follows the dashboard UI state down to the first fitness widget's data type. It sets that type
 * on the fitness view model only when it changes.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.distinctUntilChanged

class PatientDashboardObserveCoroutine(
    private val fragment: PatientDashboardWidgetsFragment
) {
     suspend fun run() {
            // Example: states whose types run A, A, none, B call setDataType twice, with A and
            // then B.
            fragment.viewModel.uiState
                .let { ListMapFlow(it) }
                .let { FilteredListFlow(it) }
                .let { FitnessTypeMapFlow(it) }
                .distinctUntilChanged()
                .collect(FitnessTypeCollector(fragment))
        }
}
