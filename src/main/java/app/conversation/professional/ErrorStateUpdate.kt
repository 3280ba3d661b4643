package app.conversation.professional

import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel
import kotlinx.coroutines.flow.update

class ErrorStateUpdate(
    private val viewModel: PatientConversationsViewModel,
    private val error: Throwable,
) {
    /**
     * Stores the error in UI state and keeps every other field unchanged.
     */
    operator fun invoke() {
        viewModel.uiState.update { it.copy(error = error) }
    }
}
