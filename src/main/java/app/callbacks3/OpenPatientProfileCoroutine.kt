/*
 * Requests the patient profile by emitting Unit on the view model's openPatientProfileEvents.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

suspend fun PatientDashboardViewModel.openPatientProfile() {
    openPatientProfileEvents.emit(Unit)
}
