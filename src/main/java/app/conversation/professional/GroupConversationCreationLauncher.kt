/*
 * Invoked as a plain callback, it asks the list to scroll by emitting the group conversation's id
 * on the view model's scrollEvents.
 */
package app.conversation.professional

import androidx.lifecycle.viewModelScope
import app.conversation.ProfessionalConversationItem
import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel
import kotlinx.coroutines.launch

class GroupConversationCreationLauncher(
    private val viewModel: ProfessionalConversationsViewModel,
    private val conversation: ProfessionalConversationItem
) : () -> Unit {
    override fun invoke() {
        // emit is a suspending call, so it runs in a coroutine on viewModelScope and invoke
        // returns without waiting.
        viewModel.viewModelScope.launch { viewModel.scrollEvents.emit(conversation.conversation.conversationId) }
    }
}
