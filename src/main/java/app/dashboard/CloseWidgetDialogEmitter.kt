/*
 * Shows a confirmation dialog for each close-widget request and hands the emitted UI state to both
 * button listeners, so the user's choice reaches it through onConfirm or onCancel.
 */
package app.dashboard

import co.torravel.ikarian.R
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector

internal class CloseWidgetDialogEmitter(private val fragment: PatientDashboardWidgetsFragment) :
    FlowCollector<CloseApplicationReviewWidgetUiState> {
    override suspend fun emit(value: CloseApplicationReviewWidgetUiState) {
        // Theme id 0 gives the builder no override theme. A fresh dialog is built for every
        // emission, so duplicate requests stack dialogs. Because it is cancelable, back or outside
        // taps dismiss it without calling either listener.
        AlertDialogBuilder(
            fragment.requireContext(),
            0
        ).setTitle(R.string.dialog_application_review_confirm_close_widget_title)
            .setMessage(R.string.dialog_application_review_confirm_close_widget_message)
            .setCancelable(true)
            .setPositiveButton(
                R.string.dialog_application_review_confirm_close_widget_positive_button,
                ConfirmPositiveClickListener(value)
            )
            .setNegativeButton(
                R.string.dialog_application_review_confirm_close_widget_negative_button,
                ConfirmNegativeClickListener(value)
            )
            .show()
    }
}
