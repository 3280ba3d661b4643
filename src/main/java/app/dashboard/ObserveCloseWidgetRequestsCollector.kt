/*
 * Collects close-widget requests and shows a confirmation dialog for each one until the calling
 * coroutine stops collecting.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

internal class ObserveCloseWidgetRequestsCollector(private val fragment: PatientDashboardWidgetsFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.closeWidgetRequests.collect(CloseWidgetDialogEmitter(fragment))
    }
}
