/*
 * Adapts a click callback so that each call launches openAppointmentsContinuation on the given
 * view model's coroutine scope.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

class LaunchCoroutineAction(private val viewModel: PatientDashboardWidgetsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            openAppointmentsContinuation(viewModel)
        }
    }
}
