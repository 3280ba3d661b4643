/*
 * View click listener that asks the dashboard widgets fragment to refresh.
 */
package app.dashboard;

import android.view.View;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;

public final class RefreshClickListener implements View.OnClickListener {
    public final PatientDashboardWidgetsFragment fragment;

    public RefreshClickListener(PatientDashboardWidgetsFragment patientDashboardWidgetsFragment) {
        this.fragment = patientDashboardWidgetsFragment;
    }

    @Override
    public final void onClick(View view) {
        PatientDashboardWidgetsFragment fragment = this.fragment;
        // Reads the fragment's static field; the value is unused.
        int classId = PatientDashboardWidgetsFragment.CLASS_ID;
        // The clicked view is ignored, so every view this listener is set on triggers the same
        // fragment.refresh() call.
        fragment.refresh();
    }
}
