/*
 * However the dialog closes, by a button, back press or outside touch, the activity stops treating
 * the date picker as shown. The activity stays referenced while this listener is registered.
 */
package waterintake.ui;

import android.content.DialogInterface;

import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

/**
 * Clears the activity's datePickerShowing flag whenever the dialog is dismissed.
 */
public final class RecordDismissListener implements DialogInterface.OnDismissListener {
    public final RecordWaterIntakeActivity activity;

    public RecordDismissListener(final RecordWaterIntakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.datePickerShowing = false;
    }
}
