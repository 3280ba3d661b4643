/*
 * Records a product_prescription action event, then launches openLanbeRo in the view model's
 * scope, so the click handler returns without waiting for it.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

class LanbeRoAction(
    private val viewModel: PatientDashboardWidgetsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.trackActionEvent("product_prescription")
        viewModel.viewModelScope.launch {
            viewModel.openLanbeRo()
        }
    }
}
