/*
 * Asks to archive or unarchive a conversation, carrying the callback for success.
 */
package app.conversations.ui

data class ToggleArchiveProfessionalConversationUiState(
    val archive: Boolean,
    @JvmField val onSuccess: () -> Unit,
)
