/*
 * Dialog button handler chosen by type code. DISMISS (type 0) closes the dialog, while NO_OP, like
 * any other type, does nothing. The shared constants hold no per-dialog state, so they can be
 * passed to any dialog.
 */
package app.appointment.ui;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogButtonListener(int i) {
        this.type = i;
    }

    public static final DialogButtonListener NO_OP = new DialogButtonListener(1);
    public static final DialogButtonListener DISMISS = new DialogButtonListener(0);

    @Override
    public void onClick(DialogInterface dialog, int i) {
        switch (this.type) {
            case 0:
                dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
