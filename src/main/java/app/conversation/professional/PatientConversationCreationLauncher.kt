/*
 * Invoked as a callback, it asks the list to scroll by emitting the id of a patient conversation
 * group on the view model's scrollEvents.
 */
package app.conversation.professional

import androidx.lifecycle.viewModelScope
import app.conversation.ProfessionalConversationGroup
import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel
import kotlinx.coroutines.launch

class PatientConversationCreationLauncher(
    private val viewModel: ProfessionalConversationsViewModel,
    private val conversation: ProfessionalConversationGroup
) : () -> Unit {
    override fun invoke() {
        // Emitting is suspending, so it runs in viewModelScope, and invoke returns at once.
        viewModel.viewModelScope.launch {
            viewModel.scrollEvents.emit(conversation.conversation.conversationId)
        }
    }
}
