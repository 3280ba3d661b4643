/*
 * Shows the application review dialog for each request. The instance is kept on the fragment so
 * that requests arriving while it is visible are ignored.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector
import app.review.ApplicationReviewDialog

internal class ReviewDialogEmitter(private val fragment: PatientDashboardWidgetsFragment) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A new dialog replaces the stored one only when none exists or the old one is hidden. Its
        // dismiss callback runs ReviewSubscriptionAction.
        if (fragment.applicationReviewDialog == null || !fragment.applicationReviewDialog!!.isVisible) {
            fragment.applicationReviewDialog = ApplicationReviewDialog().also { dialog ->
                dialog.onDismissCallbacks.add(ReviewSubscriptionAction(fragment))
            }
            fragment.applicationReviewDialog?.show(
                fragment.parentFragmentManager,
                "application_review_dialog_tag"
            )
        }
    }
}
