/*
 * Holds the two callbacks for confirming or cancelling the close.
 */
package app.dashboard

data class CloseApplicationReviewWidgetUiState(
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit
)
