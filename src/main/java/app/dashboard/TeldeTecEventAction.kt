/*
 * Records a professional_review action via trackAction, then launches confirmTeldeTec in the view
 * model's scope without waiting for it to finish.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

class TeldeTecEventAction(
    private val viewModel: PatientDashboardWidgetsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.trackAction("professional_review")
        viewModel.viewModelScope.launch {
            viewModel.confirmTeldeTec()
        }
    }
}
