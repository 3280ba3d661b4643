/*
 * Collects review dialog requests and shows the application review dialog for each, unless one is
 * already visible.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

internal class ObserveReviewDialogRequestsCollector(private val fragment: PatientDashboardWidgetsFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.reviewDialogRequests.collect(ReviewDialogEmitter(fragment))
    }
}
