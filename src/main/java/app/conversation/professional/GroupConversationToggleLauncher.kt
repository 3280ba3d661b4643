/*
 * Invoked as a callback, it emits a ToggleArchiveProfessionalConversationUiState on archiveEvents
 * whose archive flag is the inverse of the view model's current isArchived. The toggleArchive call
 * is not made here. It sits in onSuccess, which the collector of the event decides when to run.
 */
package app.conversation.professional

import androidx.lifecycle.viewModelScope
import app.conversation.ProfessionalConversationItem
import app.conversations.ui.ToggleArchiveProfessionalConversationUiState
import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel
import kotlinx.coroutines.launch

class GroupConversationToggleLauncher(
    private val viewModel: ProfessionalConversationsViewModel,
    private val conversation: ProfessionalConversationItem
) : () -> Unit {
    override fun invoke() {
        // The coroutine is tied to the view model's lifetime, and invoke returns without waiting
        // for the emission.
        viewModel.viewModelScope.launch {
            viewModel.archiveEvents.emit(
                ToggleArchiveProfessionalConversationUiState(
                    archive = !viewModel.isArchived,
                    // The archive state is read again when the launcher runs, not when it is created.
                    onSuccess = {
                        viewModel.toggleArchive(
                            archive = !viewModel.isArchived,
                            globalId = conversation.conversation.conversationId
                        )
                    }
                )
            )
        }
    }
}
