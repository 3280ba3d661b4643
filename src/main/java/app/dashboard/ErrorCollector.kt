/*
 * Passes each received Throwable to the fragment's showError, so a collected error flow ends up
 * displayed by the fragment.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorCollector(
    private val fragment: PatientDashboardWidgetsFragment
) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) = fragment.showError(value)
}
