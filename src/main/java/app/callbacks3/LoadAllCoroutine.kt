/*
 * Fills the dashboard header from a patient: email, id, avatar URL and a name built by
 * getFirstAndLastName replace the whole header state, while copy keeps the rest of the UI state.
 * The update lambda reruns if the state changed meanwhile.
 */
package app.callbacks3

import app.avatardialog.PatientDashboardUiState
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel
import co.torravel.nutrium.patient.Patient
import kotlinx.coroutines.flow.update
import util.PatientUtils.getFirstAndLastName

suspend fun PatientDashboardViewModel.loadAll(patient: Patient) {
    _uiState.update {
        it.copy(
            headerUiState = PatientDashboardUiState.HeaderUiState(
                email = patient.email,
                patientId = patient.id,
                fullName = getFirstAndLastName(patient),
                avatarUrl = patient.avatarUrl
            )
        )
    }
}
