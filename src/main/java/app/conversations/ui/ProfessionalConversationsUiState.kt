/*
 * Mutable screen state for the professional conversations list; every field defaults to false or
 * null.
 */
package app.conversations.ui

data class ProfessionalConversationsUiState(
    var canCreateNewConversation: Boolean = false,
    var isRefreshing: Boolean = false,
    var hasResults: Boolean = false,
    var error: Throwable? = null,
    var archived: Boolean = false,
)
