/*
 * Dialog button handler whose target depends on the type code. Type 0 treats the target as a
 * StatusClickListener and applies its status through updateStatus, with the accept flag false. Any
 * other type runs the onSuccess callback of a ToggleArchiveProfessionalConversationUiState target.
 * If the type and target do not match, the cast throws when the button is clicked.
 */
package app.appointment.ui;

import android.content.DialogInterface;

import app.conversations.ui.ToggleArchiveProfessionalConversationUiState;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (type) {
            case 0:
                AppointmentWithActionsCard.StatusClickListener statusClickListener = (AppointmentWithActionsCard.StatusClickListener) target;
                AppointmentWithActionsCard.updateStatus(statusClickListener.outer, statusClickListener.status, statusClickListener.progressBar, false);
                return;
            default:
                ((ToggleArchiveProfessionalConversationUiState) target).onSuccess.invoke();
                return;
        }
    }
}
