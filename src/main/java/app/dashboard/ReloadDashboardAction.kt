/*
 * Each call to invoke launches a coroutine in viewModelScope that only calls connectGoogleFit.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

internal class ReloadDashboardAction(
    private val model: PatientDashboardWidgetsViewModel
) : Function0<Unit> {
    override fun invoke() {
        model.viewModelScope.launch {
            model.connectGoogleFit()
        }
    }
}
