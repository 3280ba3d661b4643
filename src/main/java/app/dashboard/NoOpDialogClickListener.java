/*
 * Stateless dialog click listener; the shared INSTANCE serves every use, and a click only reads a
 * static field and changes no state.
 */
package app.dashboard;

import android.content.DialogInterface;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds no fields, so this one instance can be attached to any number of dialogs.
     */
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Reads the fragment's static field; the value is unused.
        int classId = PatientDashboardWidgetsFragment.CLASS_ID;
    }
}
