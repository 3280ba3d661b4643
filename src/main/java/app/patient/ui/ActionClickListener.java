/*
 * Forwards a click to the stored target, with the action picked by kind: kind 0 casts the target
 * to PatientActivity and calls its header handler, and every other kind runs a new-feature
 * dashboard widget's primary callback.
 */
package app.patient.ui;

import android.view.View;

import app.dashboard.DashboardWidgetUiState;
import co.torravel.nutrium.patient.view.PatientActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((PatientActivity) target).onHeaderClicked();
                return;
            default:
                ((DashboardWidgetUiState.NewFeatureUiState) target).onPrimaryClick.invoke();
                return;
        }
    }

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
