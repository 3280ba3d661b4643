/*
 * Pushes one conversation's id into the view model's scrollEvents stream; because invoke suspends,
 * it must run inside a coroutine.
 */
package app.conversation.professional

import app.conversation.Conversation
import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel

class ConversationIdEmitter(
    private val viewModel: PatientConversationsViewModel,
    private val conversation: Conversation,
) {
    suspend operator fun invoke() {
        viewModel.scrollEvents.emit(conversation.conversationId)
    }
}
