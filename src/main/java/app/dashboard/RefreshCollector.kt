/*
 * Reacts to each refresh signal by asking the fitness data view model to load its settings again.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCollector(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.fitnessDataViewModel.loadSettings()
    }
}
