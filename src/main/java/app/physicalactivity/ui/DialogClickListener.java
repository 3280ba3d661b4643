package app.physicalactivity.ui;

import android.content.DialogInterface;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;

/**
 * Shared dialog button listener. The button press itself changes no state.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public static final DialogClickListener INSTANCE = new DialogClickListener();

    /** Kind 1: the activities screen, whose activity recognition permission the button asks for. */
    public final Object target;
    public final int kind;

    public DialogClickListener() {
        this(null, 0);
    }

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (kind == 1) {
            // The permission dialog's "next" button: the system asks for activity recognition.
            ((co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity) target).permissionLauncher
                    .launch(android.Manifest.permission.ACTIVITY_RECOGNITION);
            return;
        }
        int i2 = PhysicalActivityRecordActivity.DEFAULT_REQUEST;
    }
}
