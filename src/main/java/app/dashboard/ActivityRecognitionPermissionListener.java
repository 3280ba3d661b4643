/*
 * Dialog click handler that asks the system for the activity-recognition runtime permission
 * through the launcher held by the dashboard widgets fragment.
 */
package app.dashboard;

import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;

public final class ActivityRecognitionPermissionListener implements DialogInterface.OnClickListener {
    public final PatientDashboardWidgetsFragment fragment;

    public ActivityRecognitionPermissionListener(PatientDashboardWidgetsFragment patientDashboardWidgetsFragment) {
        this.fragment = patientDashboardWidgetsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PatientDashboardWidgetsFragment fragment = this.fragment;
        // Reads the fragment's static field; the value is unused.
        int classId = PatientDashboardWidgetsFragment.CLASS_ID;
        ActivityResultLauncher<String> launcher = fragment.activityRecognitionPermissionResult;
        // The permission outcome arrives later at the callback the fragment registered with this
        // launcher; nothing is returned here.
        launcher.launch("android.permission.ACTIVITY_RECOGNITION");
    }
}
