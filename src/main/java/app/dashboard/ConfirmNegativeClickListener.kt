/*
 * Relays the close-widget dialog's negative button tap to the UI state's onCancel callback.
 */
package app.dashboard

import android.content.DialogInterface

internal class ConfirmNegativeClickListener(private val uiState: CloseApplicationReviewWidgetUiState) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        uiState.onCancel()
    }
}
