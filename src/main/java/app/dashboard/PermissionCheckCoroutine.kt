/*
 * Copies the patient's weight and meal registration flags into dashboard state, leaving every
 * other field unchanged.
 */
package app.dashboard

import co.torravel.nutrium.patient.Patient
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.flow.update

internal class PermissionCheckCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val patient: Patient
) {
    suspend fun run() {
        // Each call overwrites both flags with the patient's current values.
        viewModel.state.update {
            it.copy(
                canRegisterWeight = patient.weightRegistrationEnabled,
                canRegisterMeals = patient.mealRegistrationEnabled
            )
        }
    }
}
