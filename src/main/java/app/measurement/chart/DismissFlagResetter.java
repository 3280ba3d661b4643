/*
 * Dialog dismiss listener that clears a flag on one of two screens, chosen by kind. Kind 0 clears
 * isDirty on a NewMeasurementFragment, and any other kind clears isDialogShowing on a
 * RecordWaterIntakeActivity.
 */
package app.measurement.chart;

import android.content.DialogInterface;

import co.torravel.nutrium.measurement.view.NewMeasurementFragment;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

public final class DismissFlagResetter implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissFlagResetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                ((NewMeasurementFragment) target).isDirty = false;
                break;
            default:
                ((RecordWaterIntakeActivity) target).isDialogShowing = false;
        }
    }
}
