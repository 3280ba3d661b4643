/*
 * Invoking this function object logs the "app_review" event, then runs logReviewPromptShown in a
 * coroutine in the view model's scope.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

class AppReviewAction(
    val viewModel: PatientDashboardWidgetsViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.logEvent("app_review")
    viewModel.viewModelScope.launch { viewModel.logReviewPromptShown() }
  }
}
