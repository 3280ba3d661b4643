package app.preference.listener

import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel

fun PatientPreferencesViewModel.loadAllPreferences(
    state: PatientPreferencesUiState
) {
    // Replaces the whole state at once so later copy calls start from the loaded values.
    uiState = state
    _uiState.postValue(uiState)
}
