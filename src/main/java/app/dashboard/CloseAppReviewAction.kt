/*
 * Records an app_review action, then launches confirmApplicationReview in the view model's scope,
 * so the call stops when the view model is cleared.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

class CloseAppReviewAction(
    private val viewModel: PatientDashboardWidgetsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.trackAction("app_review")
        viewModel.viewModelScope.launch {
            viewModel.confirmApplicationReview()
        }
    }
}
