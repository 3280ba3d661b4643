/*
 * Screen state the collector rewrites from the paging load states, plus the refresh action.
 */
package app.conversations.ui

data class PatientConversationsUiState(
    val canCreateNewConversation: Boolean,
    val isRefreshing: Boolean,
    val hasResults: Boolean,
    val isStarting: Boolean,
    val isEmpty: Boolean,
    val error: Throwable?,
    val onRefresh: () -> Unit
)
