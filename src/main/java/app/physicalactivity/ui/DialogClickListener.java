package app.physicalactivity.ui;

import android.content.DialogInterface;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;

/**
 * Shared dialog button listener. The button press itself changes no state.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public static final DialogClickListener INSTANCE = new DialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = PhysicalActivityRecordActivity.DEFAULT_REQUEST;
    }
}
