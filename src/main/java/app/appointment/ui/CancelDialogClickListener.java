/*
 * Positive-button handler of the cancel dialog that has a checkbox. It reads whether item 0 is
 * checked, with false if it was never toggled, and passes that as the accept flag to updateStatus.
 * The card, status and progress bar come from the StatusClickListener that opened the dialog.
 */
package app.appointment.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    public final AppointmentWithActionsCard.StatusClickListener parent;

    public CancelDialogClickListener(AppointmentWithActionsCard.StatusClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        AppointmentWithActionsCard.StatusClickListener statusClickListener = this.parent;
        boolean accept = ((AlertDialog) dialogInterface).getListView().getCheckedItemPositions().get(0, false);

        AppointmentWithActionsCard.updateStatus(statusClickListener.outer, statusClickListener.status, statusClickListener.progressBar, accept);
    }
}
