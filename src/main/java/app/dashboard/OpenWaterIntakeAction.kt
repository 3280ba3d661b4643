/*
 * Wraps opening water intake as a () -> Unit callback; each call launches openWaterIntakeEffect in
 * viewModelScope, so the caller never blocks and every call emits once.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

class OpenWaterIntakeAction(private val viewModel: PatientDashboardWidgetsViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { openWaterIntakeEffect(viewModel) }
    }
}
