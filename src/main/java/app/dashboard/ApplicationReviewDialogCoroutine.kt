/*
 * Emits one Unit on the view model's application review dialog event stream each time run is
 * called.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

internal class ApplicationReviewDialogCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel
) {
    suspend fun run() {
        viewModel._applicationReviewDialogEvents.emit(Unit)
    }
}
