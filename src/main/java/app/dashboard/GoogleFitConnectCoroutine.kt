/*
 * Emits one Unit on the view model's Google Fit connect event stream each time run is called.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

internal class GoogleFitConnectCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel
) {
    suspend fun run() {
        viewModel.googleFitConnectEvents.emit(Unit)
    }
}
