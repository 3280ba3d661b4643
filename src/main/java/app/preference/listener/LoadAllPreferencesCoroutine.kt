package app.preference.listener

import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel

fun PatientPreferencesViewModel.loadAllPreferences(
    state: PatientPreferencesUiState
) {
    // Replaces the whole state at once so later copy calls start from the loaded values.
    uiState = state
    _uiState.postValue(uiState)
}

/**
 * Launched by the preferences load (ViewModelResultConsumer kind 3): puts the loaded state on the
 * screen as loadAllPreferences does.
 */
class LoadAllPreferencesCoroutine(
    private val this_: PatientPreferencesViewModel,
    private val state: PatientPreferencesUiState,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** As the Java dispatchers build it (with the continuation slot of a suspend lambda, unused). */
    constructor(
        this_: PatientPreferencesViewModel,
        state: PatientPreferencesUiState,
        continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(this_, state)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = this_.loadAllPreferences(state)
}
