/*
 * Logs a "patient_profile" screen view right away, then calls openPatientProfile inside a
 * coroutine launched in the model's viewModelScope.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

internal class OpenPatientProfileAction(
    private val model: PatientDashboardWidgetsViewModel
) : Function0<Unit> {
    override fun invoke() {
        this.model.logAnalyticsScreen("patient_profile")

        this.model.viewModelScope.launch {
            this@OpenPatientProfileAction.model.openPatientProfile()
        }
    }
}
