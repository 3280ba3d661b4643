/*
 * Builds the professional list row for one item: a patient row for a ProfessionalConversationGroup
 * and a group row for any other item. Both kinds share the key, subject, time, read, attachment,
 * preview, pending, urgent and sender fields, and both get click and long-click launchers bound to
 * the view model and the item. A patient row adds the patient's name and avatar, and a group row
 * adds the group name and type.
 */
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
        return when (item) {
            is ProfessionalConversationGroup -> {
                val conversation = item.conversation
                val lastMessage = item.lastMessage
                val patient = item.patient
                // A row counts as read when the conversation is marked read or the last message
                // came from the professional, so a conversation with read false whose last sender
                // is PROFESSIONAL still shows as read. A missing body becomes an empty preview.
                PatientConversationItem(
                    key = conversation.conversationId,
                    name = patient.name,
                    text = conversation.subject,
                    time = utility.DateTimeUtils.toLocalDateTime(lastMessage.updatedAt),
                    read = conversation.read || lastMessage.getSenderType() == SenderType.PROFESSIONAL,
                    active = lastMessage.hasAttachment(),
                    preview = lastMessage.body ?: "",
                    pending = conversation.isTemporary(),
                    urgent = conversation.flagged,
                    senderType = lastMessage.getSenderType(),
                    onClick = PatientConversationCreationLauncher(viewModel, item),
                    onLongClick = PatientConversationToggleLauncher(viewModel, item),
                    patientAvatarUrl = patient.avatarUrl,
                )
            }

            else -> {
                val conversation = item.conversation
                val lastMessage = item.lastMessage
                // A null group name or type becomes an empty string, so the row never holds null
                // there. In both row kinds the time keeps its seconds rather than being truncated
                // to minutes.
                GroupConversationItem(
                    key = conversation.conversationId,
                    name = conversation.groupableName ?: "",
                    text = conversation.subject,
                    time = utility.DateTimeUtils.toLocalDateTime(lastMessage.updatedAt),
                    read = conversation.read || lastMessage.getSenderType() == SenderType.PROFESSIONAL,
                    active = lastMessage.hasAttachment(),
                    preview = lastMessage.body ?: "",
                    pending = conversation.isTemporary(),
                    urgent = conversation.flagged,
                    senderType = lastMessage.getSenderType(),
                    onClick = GroupConversationCreationLauncher(viewModel, item),
                    onLongClick = GroupConversationToggleLauncher(viewModel, item),
                    groupType = conversation.groupableType ?: "",
                )
            }
        }
    }
}
