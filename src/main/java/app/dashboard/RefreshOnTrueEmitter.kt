/*
 * Triggers a view model refresh only for true values; false values are received and ignored.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshOnTrueEmitter(private val fragment: PatientDashboardWidgetsFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) fragment.viewModel.refresh()
    }
}
