/*
 * Click action that first records a "see_more" event synchronously, then launches
 * openPrivaVexCoroutine on the view model's scope.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

class SeeMoreAction(
    private val viewModel: PatientDashboardWidgetsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent("see_more")
        viewModel.viewModelScope.launch { openPrivaVexCoroutine(viewModel) }
    }
}
