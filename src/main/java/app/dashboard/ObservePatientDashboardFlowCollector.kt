/*
 * Turns the patient dashboard's LiveData event flag into a flow and drops events without content.
 * The widgets view model is then refreshed whenever a true value arrives.
 */
package app.dashboard

import androidx.lifecycle.asFlow
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import flows.FlowUtils

internal class ObservePatientDashboardFlowCollector(private val fragment: PatientDashboardWidgetsFragment) {
    suspend operator fun invoke() {
        val flow = FlowUtils.wrap(
            NonNullFilterFlow(fragment.patientDashboardViewModel.eventFlag.asFlow())
        )
        flow.collect(RefreshOnTrueEmitter(fragment))
    }
}
