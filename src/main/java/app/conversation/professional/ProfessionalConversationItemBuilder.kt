package app.conversation.professional

import app.conversation.ProfessionalConversationGroup
import app.conversation.ProfessionalConversationItem
import app.conversations.ui.ConversationItem
import app.conversations.ui.GroupConversationItem
import app.conversations.ui.PatientConversationItem
import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel
import co.torravel.nutrium.enums.SenderType

class ProfessionalConversationItemBuilder(private val viewModel: ProfessionalConversationsViewModel) {
    fun build(item: ProfessionalConversationItem): ConversationItem {
        // Group items become patient rows; every other item becomes a group row.
        return when (item) {
            is ProfessionalConversationGroup -> {
                val conversation = item.conversation
                val lastMessage = item.lastMessage
                val otherConversation = item.otherConversation
                PatientConversationItem(
                    conversationId = conversation.conversationId,
                    patientId = otherConversation.conversationId,
                    name = conversation.subject,
                    date = com.google.gson.internal.d_2.B(lastMessage.updatedAt),
                    active = conversation.read || lastMessage.getSenderType() == SenderType.PROFESSIONAL,
                    hasAttachment = lastMessage.hasAttachment(),
                    body = lastMessage.body,
                    isTemporary = conversation.isTemporary(),
                    hasMessages = conversation.findMessages().isNotEmpty(),
                    requestType = lastMessage.getSenderType(),
                    onClick = PatientConversationCreationLauncher(viewModel, item),
                    onLongClick = PatientConversationToggleLauncher(viewModel, item),
                    patientAvatarUrl = otherConversation.subject,
                )
            }

            else -> {
                val conversation = item.conversation
                val lastMessage = item.lastMessage
                GroupConversationItem(
                    conversationId = conversation.conversationId,
                    groupableId = conversation.groupableName,
                    name = conversation.subject,
                    date = com.google.gson.internal.d_2.B(lastMessage.updatedAt),
                    active = conversation.read || lastMessage.getSenderType() == SenderType.PROFESSIONAL,
                    hasAttachment = lastMessage.hasAttachment(),
                    body = lastMessage.body,
                    isTemporary = conversation.isTemporary(),
                    hasMessages = conversation.findMessages().isNotEmpty(),
                    requestType = lastMessage.getSenderType(),
                    onClick = GroupConversationCreationLauncher(viewModel, item),
                    onLongClick = GroupConversationToggleLauncher(viewModel, item),
                    patientAvatarUrl = conversation.groupableType,
                )
            }
        }
    }
}
