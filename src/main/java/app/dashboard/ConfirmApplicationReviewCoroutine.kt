/*
 * Emits a close-widget state whose confirm callback records a decline analytics event and then
 * asks the review repository to decline the review, while its cancel callback does nothing.
 */
package app.dashboard

import analytics.EventPropertiesWithoutValue
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

internal class ConfirmApplicationReviewCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel
) {
    suspend fun run() {
        viewModel.confirmReviewDialogEvents.emit(
            CloseApplicationReviewWidgetUiState(
                onConfirm = ::onDeclineReviewAction,
                onCancel = ::onCancel
            )
        )
    }

    private fun onDeclineReviewAction() {
        viewModel.analytics.track(
            "click_decline_review_widget",
            EventPropertiesWithoutValue(
                widgetType = "app_review",
                screen = "patient_home"
            )
        )
        // The subscription is kept in the view model's disposables, and completion and errors go
        // to the view model's default handlers.
        viewModel.disposables.add(
            viewModel.reviewRepository.declineReview().subscribe(
                viewModel.defaultOnComplete(),
                viewModel.defaultOnError()
            )
        )
    }

    /**
     * Cancel leaves both state and repository untouched.
     */
    private fun onCancel() {}
}
