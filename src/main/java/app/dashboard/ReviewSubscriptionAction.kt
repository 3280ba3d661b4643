/*
 * Runs when the review dialog is dismissed. It executes the review subscription, routes the result
 * to the view model's success and error handlers, and keeps the disposable there.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

internal class ReviewSubscriptionAction(private val fragment: PatientDashboardWidgetsFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.run {
            disposables.add(
                reviewSubscription.execute()
                    .subscribe(this::onReviewSubscriptionSuccess, this::onReviewSubscriptionError)
            )
        }
    }
}
