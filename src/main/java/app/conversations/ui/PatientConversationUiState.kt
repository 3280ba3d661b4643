/*
 * Holds what one patient conversation row shows, plus the action run when it is tapped. The
 * adapter's diff compares every field except id, createdBy and the callback.
 */
package app.conversations.ui

import co.torravel.nutrium.enums.ConversationCategory
import co.torravel.nutrium.enums.SenderType
import java.time.LocalDateTime

data class PatientConversationUiState(
    val id: String,
    val subject: String,
    val dateTime: LocalDateTime,
    val category: ConversationCategory,
    val isRead: Boolean,
    val hasAttachment: Boolean,
    val body: String?,
    val isTemporary: Boolean,
    val hasTemporaryMessages: Boolean,
    val createdBy: SenderType,
    @JvmField val onOpenConversation: () -> Unit,
)
