/*
 * Relays the close-widget dialog's positive button tap to the UI state's onConfirm callback.
 */
package app.dashboard

import android.content.DialogInterface

internal class ConfirmPositiveClickListener(private val uiState: CloseApplicationReviewWidgetUiState) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        uiState.onConfirm()
    }
}
