/*
 * Handles a click by kind. Kind 0 launches a PatientProfileCoroutine for the profile activity's
 * view model, in that view model's coroutine scope. Any other kind runs the next-appointment
 * widget's primary callback.
 */
package app.patient.ui;

import android.view.View;

import co.torravel.nutrium.patient.view.PatientProfileActivity;
import co.torravel.nutrium.patient.view.PatientProfileViewModel;

import app.dashboard.DashboardWidgetUiState;

import coroutines.CoroutineLauncher;
import androidx.lifecycle.ViewModelKt;

public final class PatientProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PatientProfileActivity activity = (PatientProfileActivity) target;
                PatientProfileViewModel model = activity.viewModel;
                // For kind 0 the target must be a PatientProfileActivity, or the cast throws a
                // ClassCastException when the view is clicked.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, 0, new PatientProfileCoroutine(model, null), 3);
                return;
            }
            default:
                ((DashboardWidgetUiState.NextAppointmentUiState) target).onPrimaryClick.invoke();
                return;
        }
    }

    public PatientProfileClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
