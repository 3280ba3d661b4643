/*
 * Dialog button listener that picks its action by kind and ignores which button was pressed. Kind
 * 0 runs the archive toggle state's onSuccess callback. Any other kind asks for the
 * ACTIVITY_RECOGNITION permission through the activity's permission launcher.
 */
package app.conversations.ui;

import android.content.DialogInterface;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;

public final class DialogClickDispatcher
implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickDispatcher(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.kind) {
            default: {
                ((PhysicalActivitiesActivity)this.target).permissionLauncher.launch("android.permission.ACTIVITY_RECOGNITION");
                return;
            }
            // Kind 0 leaves the switch and runs the onSuccess callback below it.
            case 0: 
        }
        ((ToggleArchiveProfessionalConversationUiState)this.target).onSuccess.invoke();
    }
}
