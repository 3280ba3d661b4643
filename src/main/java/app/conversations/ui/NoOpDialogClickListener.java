/*
 * Two shared dialog listeners that change no state on a click, whichever button is pressed. The
 * kind 0 instance does nothing. Any other kind only reads PhysicalActivitiesActivity.cardIds and
 * returns.
 */
package app.conversations.ui;

import android.content.DialogInterface;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;

public final class NoOpDialogClickListener
implements DialogInterface.OnClickListener {
    /**
     * Shared instances, so dialogs can reuse them without creating new listeners.
     */
    public static final NoOpDialogClickListener NO_OP = new NoOpDialogClickListener(0);
    public static final NoOpDialogClickListener SHOW_ACTIVITIES = new NoOpDialogClickListener(1);
    public final int kind;

    public NoOpDialogClickListener(int n) {
        this.kind = n;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.kind) {
            default: {
                Object object = PhysicalActivitiesActivity.cardIds;
                return;
            }
            case 0: 
        }
    }
}
