/*
 * Turns a conversation paired with its last message into the state of one patient list row, and
 * attaches a click action. The time, attachment flag, body and sender come from the last message,
 * while read, category and the temporary flags come from the conversation. A click launches a
 * coroutine that emits the conversation id through ConversationIdEmitter.
 */
package app.conversation.professional

import androidx.lifecycle.viewModelScope
import app.conversation.Conversation
import app.conversation.PatientConversationPair
import app.conversations.ui.PatientConversationUiState
import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch

class ConversationItemBuilder(private val viewModel: PatientConversationsViewModel) {
    fun build(item: PatientConversationPair): PatientConversationUiState {
        val conversation = item.conversation
        val lastMessage = item.lastMessage
        // Seconds and smaller units are dropped from the time, so a message updated at 10:42:37
        // shows as 10:42.
        return PatientConversationUiState(
            id = conversation.conversationId,
            subject = conversation.subject,
            dateTime = utility.DateTimeUtils.toLocalDateTime(lastMessage.updatedAt).truncatedTo(ChronoUnit.MINUTES),
            category = conversation.category,
            isRead = conversation.read,
            hasAttachment = lastMessage.hasAttachment(),
            body = lastMessage.body,
            isTemporary = conversation.isTemporary(),
            hasTemporaryMessages = conversation.temporaryMessages.isNotEmpty(),
            createdBy = lastMessage.getSenderType(),
            onOpenConversation = ConversationSelectAction(viewModel, conversation),
        )
    }

    class ConversationSelectAction(
        private val viewModel: PatientConversationsViewModel,
        private val conversation: Conversation,
    ) : Function0<Unit> {
        override fun invoke() {
            // invoke is not suspending, so the emit runs in viewModelScope and is cancelled
            // together with the view model.
            viewModel.viewModelScope.launch {
                ConversationIdEmitter(viewModel, conversation).invoke()
            }
        }
    }
}
