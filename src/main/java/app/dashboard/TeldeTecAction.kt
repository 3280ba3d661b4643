/*
 * Records a professional_review action event, then launches askForTeldeTec in the view model's
 * scope, which is cancelled when the view model is cleared.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

class TeldeTecAction(
    private val viewModel: PatientDashboardWidgetsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.trackActionEvent("professional_review")
        viewModel.viewModelScope.launch {
            viewModel.askForTeldeTec()
        }
    }
}
