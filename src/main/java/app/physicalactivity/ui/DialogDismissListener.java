/*
 * Resets the record screen's isPickerShowing flag whenever the dialog it is attached to is
 * dismissed, whether by a button, back press or tap outside. It also holds a shared button
 * listener that only closes the dialog.
 */
package app.physicalactivity.ui;

import android.content.DialogInterface;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    /** A dialog button that only closes the dialog (a "not now" answer). */
    public static final DialogInterface.OnClickListener INSTANCE = (dialog, which) -> dialog.dismiss();

    public final PhysicalActivityRecordActivity activity;

    public DialogDismissListener(PhysicalActivityRecordActivity physicalActivityRecordActivity) {
        this.activity = physicalActivityRecordActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.isPickerShowing = false;
    }
}
